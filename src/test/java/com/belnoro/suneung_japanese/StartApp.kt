/*
 * Renders the first screen the app shows into a picture file that can be viewed outside the tests.
 * Native graphics mode lets view.draw produce real pixels. The decor view is measured and laid out
 * at exactly 1080 by 1920 before it is drawn into a bitmap of the same size and written out as
 * PNG.
 */
package com.belnoro.suneung_japanese

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Not in the suite: starts the manifest's launcher activity, its screen to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // visible() attaches the window, so the decor view can be measured and drawn.
        val view = Robolectric.buildActivity(screen, intent).setup().visible().get().window.decorView
        // EXACTLY forces the full size whatever the layout asks for, matching the bitmap.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and the target folder must already
        // exist for the stream to open.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
