/*
 * Lists the current user's grievances and lets them refresh the list or open AddGrievanceFragment.
 * When the view is created, initializeUI installs the shared static handler and creates a
 * presenter with this fragment as its view. It then requests grievances for the user id read from
 * shared preferences. The presenter answers through onMyGrievanceSuccess or onMyGrievanceError,
 * and a "success" status rebuilds the adapter. Pull-to-refresh and a message with what 1 on
 * handlerRefresh both repeat the same request.
 */
package com.eltevel.kusum_benef.view.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.adapter.GrievanceListAdapter
import com.eltevel.kusum_benef.databinding.FragmentGrievanceBinding
import com.eltevel.kusum_benef.interfaces.my_grievance.GrievancePresenterImpl
import com.eltevel.kusum_benef.interfaces.my_grievance.IGrievancePresenter
import com.eltevel.kusum_benef.interfaces.my_grievance.IGrievanceView
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.my_grievance.Datum
import com.eltevel.kusum_benef.model.my_grievance.MyGrievanceModel
import com.eltevel.kusum_benef.utils.ACU
import java.util.ArrayList

class GrievanceFragment : Fragment(), View.OnClickListener, IGrievanceView {

    /**
     * Filled from context in initializeUI and passed to the preference lookups and the layout
     * manager.
     */
    internal var mContext: Context? = null
    private lateinit var binding: FragmentGrievanceBinding
    internal var TAG = "GrievanceFragment"
    private var mList = ArrayList<String>()

    private var mGrievanceListAdapter: GrievanceListAdapter? = null
    private var grievanceList: List<Datum>? = null
    private var mIGrievancePresenter: IGrievancePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned before initializeUI runs, since every step there goes through
        // it.
        binding = FragmentGrievanceBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        mContext = context

        // This overwrites the shared static handler, so a message with what 1 now refreshes this
        // instance's list.
        GetHandler()
        // The second argument 0 is handed to the presenter, and callbacks return a pid that this
        // class does not check.
        mIGrievancePresenter = GrievancePresenterImpl(this, 0)
        // When no user id is stored, the lookup returns the given default instead.
        mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
        binding.fragmentGrievanceImgToolbarBack.setOnClickListener(this)
        binding.fragmentGrievanceRvFbAddGrievance.setOnClickListener(this)

        binding.fragmentGrievanceSrRefresh.setOnRefreshListener {
            // The spinner is hidden at once, before the request answers, so it does not track the
            // load.
            binding.fragmentGrievanceSrRefresh.isRefreshing = false
            mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fragment_grievance_img_toolbar_back -> {
                // This pops the top entry of the activity's fragment back stack.
                activity?.supportFragmentManager?.popBackStack()
            }
             // Adding to the back stack lets back navigation return to this list.
             R.id.fragment_grievance_rv_fb_add_grievance -> {
                // id is the container this fragment sits in, on either dashboard
                parentFragmentManager.beginTransaction()
                        .replace(id, AddGrievanceFragment()).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Each call builds a new adapter and layout manager, which replace the previous ones.
     */
    private fun setAdapter(data: List<Datum>?) {
        mGrievanceListAdapter = GrievanceListAdapter(this, data)
        binding.fragmentGrievanceRvMyGrievance.layoutManager = LinearLayoutManager(mContext)
        binding.fragmentGrievanceRvMyGrievance.adapter = mGrievanceListAdapter
        mGrievanceListAdapter?.notifyDataSetChanged()

        // With zero items the no-grievance text is shown; with 3 items it is hidden.
        if (data!!.size > 0)
            binding.fragmentGrievanceTxtNoGrievanceFound!!.visibility = View.GONE
        else
            binding.fragmentGrievanceTxtNoGrievanceFound!!.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(): GrievanceFragment {
            val fragment = GrievanceFragment()
            return fragment
        }

        /**
         * This is shared by all instances, and the last GetHandler call decides which fragment it
         * refreshes. Reading it before any call throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    fun GetHandler() {
        // The no-argument Handler binds to the current thread's looper, which here is the UI
        // thread running onCreateView.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                // Only what 1 triggers a reload; every other message is logged and ignored.
                when (msg.what) {
                    1 -> {
                        mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
                    }
                }
            }
        }
    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
        // A missing result or status makes this comparison false, and so does any other status
        // text; in those cases the current list stays as it is.
        if (mMyGrievanceModel?.result?.status.equals("success")) {
            setAdapter(mMyGrievanceModel?.result?.data)
        }
    }

    /**
     * Errors are ignored here, so the list keeps whatever it last showed.
     */
    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {

    }

}
