/*
 * Shows the FAQ screen from a view binding and handles taps through this fragment as the click
 * listener. onCreateView inflates the layout, keeps the context and registers the listener only on
 * the toolbar back image. onClick dispatches on the tapped view's id: back hides the keyboard and
 * pops the back stack, and the email id opens a chooser for a mailto intent.
 */
package com.eltevel.kusum_benef.view.fragments.dummy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.FragmentFaqBinding
import com.eltevel.kusum_benef.utils.Utils

/**
 * A simple [Fragment] subclass.
 * Use the [FAQFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FAQFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFaqBinding
    /**
     * Null until onCreateView runs.
     */
    internal var mContext: Context? = null
    internal var TAG = "AddGrievanceFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        mContext = context

        binding.fragmentFaqImgToolbarBack.setOnClickListener(this)
        return binding.root

    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FAQFragment.
         */
        fun newInstance(): FAQFragment {
            // Takes no arguments, so no argument bundle is set.
            val fragment = FAQFragment()
            return fragment
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(p0: View?) {
        fun goToUrl(mContext: FAQFragment, url: String) {
            val uriUrl = Uri.parse(url)
            val launchBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
            mContext.startActivity(launchBrowser)
        }

        when (p0?.id) {

            /*Toolbar*/
            R.id.fragment_faq_img_toolbar_back -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                Utils.hideKeyboard(requireActivity())
                // Returns to the previous back-stack entry; if there is no activity, the safe
                // calls skip this.
                activity?.supportFragmentManager?.popBackStack()
            }

            /*Call Support Btn*/
            R.id.textViewCall -> {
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
