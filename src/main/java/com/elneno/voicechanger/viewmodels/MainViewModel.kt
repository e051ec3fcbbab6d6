/*
 * An empty ViewModel, with no state or methods, that Koin provides.
 */
package com.elneno.voicechanger.viewmodels

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()
