package com.tortevia.app.modules.gameplay.clues

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// The clues reward screen has nothing to release when it leaves composition;
// the call below resolves to the scope's own onDispose member.
fun DisposableEffectScope.onDispose(): DisposableEffectResult = onDispose { }
