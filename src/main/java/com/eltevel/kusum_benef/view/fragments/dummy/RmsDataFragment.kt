/*
 * Shows a screen with a back button and a download button that checks the device's Bluetooth
 * adapter. Tapping download fetches the default adapter, shows a toast if there is none, and asks
 * the system to enable Bluetooth when it is off. pairedDeviceList reads the bonded devices from
 * that adapter, so it needs a download tap to have set myBluetooth first. The enable result
 * returns through onActivityResult.
 */
package com.eltevel.kusum_benef.view.fragments.dummy

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.FragmentRmsDataBinding
import com.eltevel.kusum_benef.utils.Utils

/**
 * A simple [Fragment] subclass.
 * Use the [RmsDataFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RmsDataFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentRmsDataBinding
    internal var mContext: Context? = null
    internal var TAG = "AddGrievanceFragment"
    /**
     * Set only in pairedDeviceList; reading it earlier throws.
     */
    lateinit var mypairedDevices: Set<BluetoothDevice>
    /**
     * Request code sent with the enable-Bluetooth intent and returned to onActivityResult as
     * requestCode 1.
     */
    val Request_Enable_Blutooth = 1
    /**
     * Null until the download button is tapped, and stays null on devices without Bluetooth.
     */
    private var myBluetooth: BluetoothAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = FragmentRmsDataBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because initializeUI reads views from it.
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        mContext = context
        binding.fragmentRmsDataImgToolbarBack?.setOnClickListener(this)
        binding.fragmentDownloadData?.setOnClickListener(this)


    }

    companion object {
        fun newInstance(): RmsDataFragment {
            val fragment = RmsDataFragment()
            return fragment
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            /*Toolbar*/
            R.id.fragment_rms_data_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }

            R.id.fragment_download_data ->{
                // getDefaultAdapter returns null when the device has no Bluetooth hardware.
                myBluetooth = BluetoothAdapter.getDefaultAdapter()
                if (myBluetooth == null) {
                    Toast.makeText(mContext, "Bluetooth Device Not Available", Toast.LENGTH_LONG).show()
                    // Leaves onClick, so the enable request below is never made without an
                    // adapter.
                    return
                }
                // When Bluetooth is already on, this branch does nothing further.
                if (!myBluetooth!!.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // Opens the system prompt to turn Bluetooth on.
                    startActivityForResult(enableBtIntent, Request_Enable_Blutooth)
                }
            }


        }
    }

    private fun pairedDeviceList() {
        // The !! throws NullPointerException if no download tap has set myBluetooth.
        mypairedDevices = myBluetooth!!.bondedDevices
        var list = ArrayList<BluetoothDevice>()
        // Copies each bonded device into the local list; an empty set only shows the toast.
        if (!mypairedDevices.isEmpty()) {
            for (device: BluetoothDevice in mypairedDevices) {
                list.add(device)
            }
        } else {
            Toast.makeText(mContext, " NO PAIRED DEVICES FOUND", Toast.LENGTH_LONG).show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only forwards to the superclass, so the enable result does not trigger pairedDeviceList.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
