package com.elneno.voicechanger.common

/**
 * When true, the vp and me tabs of MainActivity ignore taps.
 */
val MTT = false
