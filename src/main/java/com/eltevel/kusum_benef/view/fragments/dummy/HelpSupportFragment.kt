package com.eltevel.kusum_benef.view.fragments.dummy

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.FragmentHelpSupportBinding

/**
 * A simple [Fragment] subclass.
 * Use the [HelpSupportFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HelpSupportFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHelpSupportBinding
    internal var mContext: Context? = null
    internal var TAG = "AddGrievanceFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHelpSupportBinding.inflate(inflater, container, false)

        binding.fragmentHelpSupportImgToolbarBack.setOnClickListener(this)
        binding.textViewEmail.setOnClickListener(this)
        binding.textViewCall.setOnClickListener(this)
        binding.llMain.setOnClickListener(this)
        // Replaces the listener above with one that ignores clicks
        binding.llMain.setOnClickListener { }
        // Clicks can only arrive once the view is shown, so mContext is set by the time the dialog
        // below uses it.
        mContext = context
        return binding.root
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment HelpSupportFragment.
         */
        fun newInstance(): HelpSupportFragment {
            val fragment = HelpSupportFragment()
            return fragment
        }

    }

    override fun onClick(p0: View?) {
        // llMain clicks never get here, because its listener was replaced in onCreateView.
        when (p0?.id) {

            /*Toolbar*/
            R.id.fragment_helpSupport_img_toolbar_back -> activity?.supportFragmentManager?.popBackStack()


            /*Call Support Btn*/

            R.id.textViewCall -> {

                AlertDialog.Builder(mContext).apply {

                    setMessage(resources.getString(R.string.msg_desc))
                    // Back press and outside taps will not close the dialog; the user must choose
                    // yes or no.
                    setCancelable(false)
                    setPositiveButton(resources.getString(R.string.str_yes)) { _, _ ->

                        // ACTION_CALL places the call at once, without the dialer's confirm step,
                        // and needs the CALL_PHONE permission; without it the dialer opens with
                        // the number.
                        val granted = ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CALL_PHONE) ==
                            PackageManager.PERMISSION_GRANTED
                        val intent = Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL)
                        intent.data =
                            Uri.parse("tel:18000000000")
                        startActivity(intent)

                    }

                    // Declining only closes the dialog; no call is made.
                    setNegativeButton(resources.getString(R.string.str_no)) { dialog, _ -> dialog.dismiss() }

                }.show()
            }


            /*Email Support Btn */

            R.id.textViewEmail -> startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts(
                            "mailto",
                            "support@kusum.example", null
                        )
                    ), "Choose an Email client :"
                )
            )

        }
    }
}
