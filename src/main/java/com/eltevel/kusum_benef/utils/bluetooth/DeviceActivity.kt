package com.eltevel.kusum_benef.utils.bluetooth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.view.fragments.dummy.RmsDataFragment

/**
 * The RMS data screen: shows RmsDataFragment. The fragment sits on the back stack, so its back
 * arrow (a pop) or Back empties the stack, and the activity then closes.
 */
class DeviceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RmsDataFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }
}
