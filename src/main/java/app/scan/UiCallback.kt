/*
 * Routes UI updates from several sources through one class: each instance, built with a target
 * object and a type code, can act as an HMS scan-result callback, a LiveData observer and a
 * tab-title strategy. Only onChanged reads the type code, which decides what the target is cast to
 * and what the observed value must be. onConfigureTab and onResult ignore it and cast the target
 * directly. An instance therefore works only through the interface that matches its target;
 * calling another one throws ClassCastException.
 */
package app.scan

import android.text.Spanned
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.mes.ui.SearchWordAdapter
import app.mes.ui.StartWorkFragment
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.renberia.lib.scan.ScanActivity
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.report.ReportWorkActivity
import com.renberia.report.R
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pages.MainPagerAdapter
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan

// Shared callback for scan results and LiveData observers; [type] selects what [target] is.
class UiCallback(
        private val target: Any, private val type: Int
    ) : OnResultCallback, Observer<Any?>, TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Branches on type: 2 fills worker chips, 3 shows a Step, 4 feeds an adapter, and any other
         * value puts a count into a TextView. o must have the type its branch casts to, or the
         * cast throws.
         */
        override fun onChanged(o: Any?) {
            when (type) {
                2 -> {
                    val activity = target as ReportWorkActivity
                    val workers = o as List<Worker>?
                    val chipGroup = activity.binding.chipGroup
                    // Clearing first makes each emission replace the chip list instead of
                    // appending to it.
                    chipGroup.removeAllViews()
                    // A null list passes the cast above but throws here.
                    for (i in workers!!) {
                        val w = activity.layoutInflater
                            .inflate(R.layout.chip_worker, chipGroup, false)
                        val chip = w as Chip
                        chip.text =
                            (i.name + " " + if (TextUtils.isEmpty(i.dept)) "" else "(" + i.dept + ")")
                        val drawable: Drawable? =
                            ResourceUtils.getDrawable(if (activity.binding.chipGroup.isSingleSelection) R.drawable.bg_radio else R.drawable.bg_checkbox)
                        chip.chipIcon = drawable
                        chip.checkedIcon = drawable
                        // The tag keeps the Worker object on its chip.
                        chip.tag = i
                        chipGroup.addView(chip)
                    }
                }
                3 -> {
                    val fragment = target as StartWorkFragment
                    // binding!! throws if the fragment's binding has been cleared.
                    fragment.binding!!.subtitleView.text = (o as Step).stepName
                    fragment.binding!!.subtitleView.tag = o
                }
                4 -> {
                    val adapter = target as SearchWordAdapter
                    adapter.setList(o as List<String>)
                }
                else -> {
                    val countView = target as TextView
                    val count = o as String?
                    countView.visibility =
                        if (!count.isNullOrBlank()) View.VISIBLE else View.GONE
                    val spanBuilder = SpanUtils.with(countView)
                    spanBuilder.append("待加工总数:")
                    // For example, "12" yields the label followed by a red "12".
                    val countText = SpannableString(count ?: return)
                    // Only the count turns red, not the label before it.
                    countText.setSpan(ForegroundColorSpan(Color.parseColor("#F5222D")), 0, count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanBuilder.append(countText)
                    countView.text = spanBuilder.create()
                }
            }
        }

        /**
         * Type 5: names the main screen's tab at [position].
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val adapter = target as MainPagerAdapter
            // position must be a valid index into TITLES.
            tab.text = adapter.inflater.context.getString(MainPagerAdapter.TITLES[position])
        }

        /**
         * Always treats target as ScanActivity, whatever type is.
         */
        override fun onResult(result: Array<HmsScan>?) {
            val activity = target as ScanActivity
            // Only the first result is used. An empty value returns without setting a result or
            // finishing, so the scanner stays open.
            if (result == null || result.isEmpty() || result[0] == null || TextUtils.isEmpty(result[0].originalValue)) {
                return
            }
            val intent = Intent()
            // The caller reads the scanned text from the "scanResult" extra.
            intent.putExtra("scanResult", result[0].originalValue)
            activity.setResult(Activity.RESULT_OK, intent)
            // Each successful scan builds a new pool with room for one stream.
            val soundPool = SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                .build()
            soundPool.load(Utils.getApp(), R.raw.scan, 1)
            soundPool.setOnLoadCompleteListener(ScanSoundListener.instance)
            // The activity finishes right after the load starts and does not wait for the
            // load-complete callback.
            activity.finish()
        }


    }
