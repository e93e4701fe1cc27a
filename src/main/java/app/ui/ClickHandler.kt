/*
 * Bundles nine click actions into one no-argument function object; kind selects the action, and
 * the four untyped slots first to fourth are cast to whatever that action needs. The actions cover
 * a bottom sheet (storing motion specs, or collapsing or hiding it), toggling audio playback,
 * checking a one-time code and restarting a path animation. They also cover launching a friend
 * task, blocking a friend, stopping an audio recording and passing text and items to a result
 * callback. Every branch returns Unit, and a slot of the wrong type throws ClassCastException on
 * invoke.
 */
package app.ui

import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.compose.runtime.MutableState
import app.actions.AppTaskCoroutine
import app.animation.MotionSpec
import app.animation.MotionValueRun
import app.animation.PathNode
import app.animation.TypeConverters
import app.animation.ValueHolder
import app.animation.ValueHolder2
import app.ui2.AppScope
import app.chat.ChatHelper
import app.chat.Friend
import app.chat.FriendUtils
import app.holder.ImageCaptureHolder
import app.ui2.AppComponents
import app.ui2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.launch
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 to 7 are matched explicitly; any other value runs the final branch.
 */
class ClickHandler(val first:Any?,val second:Any?,val third:Any?,val fourth:Any?,val kind:Int ):() -> Any {


    override fun invoke(): Any {

        when(kind)
        {

            // Stores the show, hide and anchored motion specs from second, third and fourth on the
            // sheet.
            0->{

                (first as SheetHolder).showMotionSpec=second as MotionSpec
                (first as SheetHolder).hideMotionSpec=third as MotionSpec
                (first as SheetHolder).anchoredMotionSpec=fourth as MotionSpec
                return Unit

            }

            1->{

                val sheet=first as SheetHolder
                val scope=second as CoroutineScope
                val animatable=third as ValueHolder
                val onDismiss=fourth as () -> Any?

                if((sheet.draggableState.currentValueState.value as SheetValue)== SheetValue.Expanded
                    &&sheet.draggableState.anchors().anchorMap.containsKey(SheetValue.PartiallyExpanded))
                {

                    // A fully expanded sheet that also has a partially expanded anchor is
                    // collapsed. The animatable and the sheet run in two separately launched
                    // coroutines, so both proceed together instead of one after the other.
                    scope.launch(block = AnimatableAction(animatable,null,1))

                    scope.launch(block = SheetAction(sheet,null,0))


                }

                else{


                    // Otherwise the sheet is hidden, and CompletionCallback gets onDismiss through
                    // invokeOnCompletion, which fires once that job ends, whether it completes,
                    // fails or is cancelled.
                    scope.launch(block = SheetAction(sheet,null,1)).invokeOnCompletion(CompletionCallback(onDismiss,1))


                }
                return Unit

            }

            2 -> {

                // On first launch only tts runs, and the branch returns before the player slots
                // are cast.
                val tts=first as () -> Any?

                if(AppUtils.isFirstLaunch()){tts.invoke(); return Unit}
                val player=second as MediaPlayer
                val configured=third as MutableState<Boolean>
                val playing=fourth as MutableState<Boolean>

                // Clicks do nothing until configured is true.
                if(!configured.value){return Unit}

                // Toggles playback and mirrors the result in playing, so the UI state follows the
                // player.
                if(player.isPlaying)
                {
                    player.pause()
                    playing.value=false
                }
                else{player.start()
                    playing.value=true
                }

                return Unit

            }

            3 -> {
                val onConfirmed=first as () -> Any?
                val inputCode=second as MutableState<String>
                val otpCode=third as MutableState<String>
                val email=fourth as MutableState<String>
                // Uses an exact string comparison. On a match, the email is normalized with
                // FriendUtils before it is saved, and onConfirmed runs before the confirmation
                // message appears.
                if(inputCode.value==otpCode.value)
                {
                    AppComponents.saveSetting("email", FriendUtils.normalize(email.value))
                    onConfirmed() ; ChatHelper.showMessage("@otp_confirm")
                }

                else
                {


                    // A mismatch saves nothing and only shows a message.
                    ChatHelper.showMessage("@otp_wrong")



                }

                return Unit
            }

            4 -> {
                  val x=first as Float
                  val input=second as PathNode
                  val y=third as Float

                  val run=fourth as  MotionValueRun

                  // Float.equals compares boxed values, so NaN equals NaN while 0.0 and -0.0
                  // differ; for example, x 0.0 against initialValue -0.0 counts as a change.
                  val changeRequested=!x.equals(input.initialValue)||!y.equals(input.targetValue)
                  if(changeRequested) {
                    input.initialValue=x
                    input.targetValue=y
                    // Runs only on a change: a new ValueHolder2 from x to y replaces the
                    // animation, and the node is marked running, unfinished and due for restart.
                    input.animation=ValueHolder2(run, TypeConverters.floatConverter,x ,y , null)
                    input.transition.runningState.value=true
                    input.finished=false
                    input.needsRestart=true
                }
                return Unit
            }

            5 -> {
                 // Hands all four slots to an AppTaskCoroutine of kind 11 launched on
                 // AppScope.appScope, and returns without waiting for it.
                 AppScope.appScope.launch(block = AppTaskCoroutine(first as Friend,second as Ref.ObjectRef<String?>,third as String,fourth as MutableState<Any?>,null,11)) ; return Unit }

            6 ->
            {
                 val owner=first as Friend

                 val where=second as () -> Any?

                 val message=third as MutableState<String>

                 val status=fourth as MutableState<Boolean>


                 // Clears the message and sets status before the block is stored.
                 message.value=""

                 status.value=true

                 val userId=owner.id
                 // Builds the block flag key from the friend's id, so id 42 gives "42:blocked",
                 // which is saved with value "1".
                 val blockKey="$userId:blocked"

                 ChatHelper.client
                 // After saving, where runs first and then the chat is refreshed.
                 AppComponents.saveSetting(blockKey, "1")

                 where() ; ChatHelper.refresh() ; return Unit

            }

            7-> {
                 val capture=first as ImageCaptureHolder

                 val audioRecorder=second as MediaRecorder
                 val isRecording=third as MutableState<Boolean>

                 val isStopped=fourth as MutableState<Boolean>
                 // When not recording, asks for RECORD_AUDIO through capture instead of starting
                 // the recorder here.
                 if(!isRecording.value) {capture.launch(android.Manifest.permission.RECORD_AUDIO)
                }
                else{
                    // If stop throws, the recorder is still released and isRecording is cleared,
                    // but isStopped keeps its old value, because it is set only after stop succeeds.
                    try {

                        audioRecorder.stop()

                        isStopped.value=true

                    }
                    catch(e:Exception){e.printStackTrace()}
                    finally {
                        audioRecorder.release()
                        isRecording.value=false
                    }
                }

                return Unit
            }

            else ->
            {
                val onDone=first as () -> Any?
                val onResult=second as (String, List<*>) -> Any?
                val text=third as MutableState<String>
                val items=fourth as MutableState<List<*>>

                // onDone runs first, then onResult receives the current text and items.
                onDone()
                onResult(text.value,items.value)
                return Unit
            }
        }
    }
}
