package com.selronix.baptismcards.utils

import android.view.View

/** The name the store dialog gives [setOnClickAction]; it hands on. */
fun View.onClickAction(action: () -> Unit) = setOnClickAction(action)
