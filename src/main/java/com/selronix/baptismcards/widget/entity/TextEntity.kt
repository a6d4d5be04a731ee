package com.selronix.baptismcards.widget.entity

/** The name the text model gives the text layer. */
typealias TextEntity = app.layer.TextLayer
