/*
 * Drives one payment-history row's refresh countdown. While it ticks, it hides the row's refresh
 * image, shows the row's counter text and has the adapter write the remaining time into it. On
 * finish it swaps the two views back.
 */
package com.eltevel.kusum_benef.view.activity

import android.os.CountDownTimer
import android.view.View

import com.eltevel.kusum_benef.view.activity.MainDashboard.PaymentHistoryListAdapter
import com.eltevel.kusum_benef.view.activity.MainDashboard.PaymentHistoryListAdapter.PaymentHistoryViewHolder

/**
 * Counts down from the caller's time in 1-second ticks; valueMiliseconds holds the time left.
 */
class PaymentStatusRefreshTimer(private val holder: PaymentHistoryViewHolder, private val adapter: PaymentHistoryListAdapter,private  var valueMiliseconds : Long) : CountDownTimer(valueMiliseconds, 1000) {
   override fun onTick(millisUntilFinished: Long) {
        holder.imageViewRefresh.visibility=View.GONE
        holder.textViewCounterPaymentStatus.visibility=View.VISIBLE
        // This passes its own counter rather than millisUntilFinished, so each tick shows the
        // value before this tick's 1000 ms is taken off. For example, a timer started at 5000
        // passes 5000, then 4000.
        adapter.updateTimerText(holder.textViewCounterPaymentStatus, valueMiliseconds)
        valueMiliseconds= valueMiliseconds- 1000
    }

     override fun onFinish() {
        this.cancel()
        holder.imageViewRefresh.visibility=View.VISIBLE
        holder.textViewCounterPaymentStatus.visibility=View.GONE
    }

}
