// Stand-in for Anko, which no registry here serves: the one property this app sets.
package org.jetbrains.anko

import android.widget.TextView

import androidx.core.content.ContextCompat

var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource has no getter")
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))
