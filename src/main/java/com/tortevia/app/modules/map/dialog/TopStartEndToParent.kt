package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope

// Helper: Connect top to parent top, start to parent start, end to parent end
private val TopStartEndToParent: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
