package callback

/**
 * What a MotionView reports to; the editor's EditorCallback carries the fragment it works for.
 */
interface MotionViewCallback
