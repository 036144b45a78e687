@file:JvmName("EdgeToEdge")

package androidx.activity

/** Stand-in for androidx.activity's enableEdgeToEdge: there are no system bars to draw behind here. */
fun ComponentActivity.enableEdgeToEdge() {}
