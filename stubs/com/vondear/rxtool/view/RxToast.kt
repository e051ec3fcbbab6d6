// Stand-in for RxTool's RxToast, which no registry here serves: a plain short toast.
package com.vondear.rxtool.view

import android.widget.Toast

import com.vondear.rxtool.RxTool

object RxToast {
    fun showToast(message: String) = Toast.makeText(RxTool.context, message, Toast.LENGTH_SHORT).show()
}
