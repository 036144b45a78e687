package androidx.fragment.app

import androidx.activity.ComponentActivity

/**
 * Stand-in for androidx.fragment's FragmentActivity (Google's AAR is not used here): the app hosts
 * no fragments. It is there for appcompat's AppCompatActivity, which AppAuth's
 * AuthorizationManagementActivity extends and which calls on it only what an Activity has.
 */
open class FragmentActivity : ComponentActivity() {
    open fun supportInvalidateOptionsMenu() = invalidateOptionsMenu()
}
