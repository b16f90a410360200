/*
 * Opens the full-screen photo viewer for a search result image, animating a shared-element
 * transition named "photo" from the tapped view.
 */
package app.workorder2

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.renberia.lib.tools.PhotoActivity
import com.renberia.module.mes.work.SearchWorkOrderActivity

class SearchImageClickListener(
    private val activity: SearchWorkOrderActivity,
    private val cardImage: List<String>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val options =
            v.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, "photo") }

        val intent = Intent(v.context, PhotoActivity::class.java)
        // The whole list goes as a String array with the start index, so position 2 of three
        // entries opens on the third image.
        intent.putExtra("image_List", cardImage.toTypedArray())
        intent.putExtra("image_index", position)
        ContextCompat.startActivity(v.context, intent, options.toBundle())
    }
}
