/*
 * Responds to spinner selections in a dialog by redrawing a pie chart with fixed figures for the
 * chosen position. Position 0 resets the chart. Positions 1 and 2 load four labelled slices,
 * animate them, and write fixed weekly, monthly and yearly counts into TextViews found in the
 * dialog. Any other position changes nothing. Each branch catches and prints its own exceptions,
 * so a failure partway leaves whatever was already drawn.
 */
package com.eltevel.kusum_benef.view.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.eltevel.kusum_benef.R

import org.eazegraph.lib.charts.PieChart
import org.eazegraph.lib.models.PieModel

class PieChartItemSelectedListener(private val piechart: PieChart,private val dialog:Dialog) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            // Clears the chart and adds one grey zero-value slice.
            0 -> try {
            piechart.clearChart()
            piechart.addPieSlice(PieModel("", 0f, Color.parseColor("#DFE2E4")))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
            // These slice values add up to 100 (40+30+10+20).
            1 -> try {
                piechart.clearChart()
                piechart.addPieSlice(PieModel("Total Installation",40f, Color.parseColor("#FFA726")))
                piechart.addPieSlice(PieModel("pump installation", 30f, Color.parseColor("#66BB6A")))
                piechart.addPieSlice(PieModel("Complaints", 10f, Color.parseColor("#EF5350")))
                piechart.addPieSlice(PieModel("Rating", 20f, Color.parseColor("#29B6F6")))
                piechart.startAnimation()
                // The TextViews are looked up again on every selection, so the dialog's layout
                // must already contain these ids when an item is picked.
                var textViewWeekly=dialog.findViewById<TextView>(R.id.textViewWeekly)
                var textViewMonthly=dialog.findViewById<TextView>(R.id.textViewMonthly)
                var textViewYearly=dialog.findViewById<TextView>(R.id.textViewYearly)
                textViewWeekly.text="100"
                textViewMonthly.text="400"
                textViewYearly.text="500"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This uses the same four labels and colours as position 1, but with values 20, 30, 45
            // and 5, which also total 100. The counts are ten times larger.
            2 -> try {
                piechart.clearChart()
                piechart.addPieSlice(PieModel("Total Installation",20f, Color.parseColor("#FFA726")))
                piechart.addPieSlice(PieModel("pump installation", 30f, Color.parseColor("#66BB6A")))
                piechart.addPieSlice(PieModel("Complaints", 45f, Color.parseColor("#EF5350")))
                piechart.addPieSlice(PieModel("Rating", 5f, Color.parseColor("#29B6F6")))
                piechart.startAnimation()
                var textViewWeekly=dialog.findViewById<TextView>(R.id.textViewWeekly)
                var textViewMonthly=dialog.findViewById<TextView>(R.id.textViewMonthly)
                var textViewYearly=dialog.findViewById<TextView>(R.id.textViewYearly)
                textViewWeekly.text="1000"
                textViewMonthly.text="4000"
                textViewYearly.text="5000"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With nothing selected, the chart and counts stay as they were.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
