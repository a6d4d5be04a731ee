// Stand-in for Crashlytics' CrashlyticsCore (an internal of Crashlytics, which is not served here),
// as the library parts (reached by no screen) name it: it holds the controller.
package crash

import com.google.firebase.crashlytics.internal.common.a_2

class EditPhotoExecutor {
    @JvmField
    val editPhotoExecutor = a_2()
}
