/*
 * Opens the photo viewer from the work-order detail screen with the same extras and transition
 * name as the search screen's listener, so the viewer receives both in one form.
 */
package app.workorder2

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.renberia.lib.tools.PhotoActivity
import com.renberia.module.mes.work.WorkOderDetailActivity

class WorkOrderDetailImageClickListener(
    private val activity: WorkOderDetailActivity,
    private val cardImage: List<String>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val options =
            v.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, "photo") }

        val intent = Intent(v.context, PhotoActivity::class.java)
        intent.putExtra("image_List", cardImage.toTypedArray())
        intent.putExtra("image_index", position)
        // The options bundle carries the "photo" transition so the tapped view animates into the
        // viewer.
        ContextCompat.startActivity(v.context, intent, options.toBundle())
    }
}
