/*
 * Renders chat message content and a set of shared chat widgets with Jetpack Compose.
 * renderMessageBody splits a message into lines and sends each line to one renderer: marker lines
 * are hidden, JSON encrypted payloads get their own renderer, quote lines go into cards, and "![_]
 * " attachment lines go to the image, video, audio or generic file renderer by extension. Each
 * media renderer creates its player inside remember and releases it in a DisposableEffect when it
 * leaves composition. renderSvgIcon is the shared icon path used by the file, empty-state, list
 * and recorder widgets. Avatar colors and images are read from and written to AppComponents
 * preferences under keys built from the label, and recorded voice files are named so that the
 * voice player recognises them.
 */
package app.chat

import android.Manifest
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import java.io.File
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.FileData
import ui.applin.core.currentActivity

@Composable
fun renderSpacer(height: Int = 10) {
        Spacer(Modifier.height(height.dp))
}

/**
 * Renders a message line by line. The when takes the first matching branch, so each line is
 * handled by only one renderer. Nested cards flip the caller's color: when color equals onPrimary,
 * the card uses onSecondary with secondary content; otherwise it uses onPrimary with primary
 * content. isMine reaches only the audio and file renderers, while onClick is handed to every
 * attachment and to the encrypted payload renderer.
 */
@Composable
fun renderMessageBody(text: String, color: Color, isMine: Boolean, showlink: Boolean = false, onClick: () -> Unit) {
    // With showlink set, the header title parsed from the whole text is drawn once, in bold, above
    // all the lines.
    if (showlink) {
        Text(parseMessageHeader(text).title, color = color, fontWeight = FontWeight.Bold)
    }
    // Splitting on newline keeps empty lines, and each empty line falls through to the plain Text
    // branch.
    val lines = text.split("\n")
    for (line in lines) {
        when {
            line.startsWith("!SGH::") -> {
                // marker lines are not displayed
            }
            // A line is tried as an encrypted payload only if it looks like a JSON object that
            // contains an "aes" key. runCatching turns any decode failure into null, and such a
            // line is then shown as plain text, so the rest of the message still renders.
            line.startsWith("{") && line.endsWith("}") && line.contains("\"aes\":") -> {
                val payload = runCatching { AppUtils.json.decodeFromString(EncryptedPayload.serializer(), line) }.getOrNull()
                if (payload == null) Text(line, color = color) else renderEncryptedPayload(
                    payload,
                    if (color == MaterialTheme.colorScheme.onPrimary) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                    if (color == MaterialTheme.colorScheme.onPrimary) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                    onClick
                )
            }
            // Quote lines have the leading '>' and the surrounding whitespace removed, so ">
            // hello" shows "hello" in a full-width card with a 10 dp spacer above and below.
            line.startsWith(">") -> {
                renderSpacer()
                Card(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = CardDefaults.cardColors(
                        containerColor = if (color == MaterialTheme.colorScheme.onPrimary) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    Text(line.removePrefix(">").trim(), Modifier.padding(8.dp), color = if (color == MaterialTheme.colorScheme.onPrimary) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary)
                }
                renderSpacer()
            }
            line.startsWith("![_] ") -> {
                // drop(5) removes the five-character "![_] " prefix, so "![_] photo.jpg" yields
                // "photo.jpg" and goes to the image branch. Branches are tried in the order image,
                // video, audio, file. A non-empty value with none of the listed extensions becomes
                // a file card, and an empty value renders nothing.
                val content = line.drop(5)
                if (content.isNotEmpty() && hasExtension(content, "jpg|jpeg|png|gif|bmp|webp")) {
                    renderImageAttachment(content, onClick = onClick)
                } else if (content.isNotEmpty() && hasExtension(content, "mp4|avi|mkv|mov|webm|flv|wmv|mpeg|3gp")) {
                    renderVideoAttachment(content, onClick = onClick)
                } else if(content.isNotEmpty() && hasExtension(content, "ogg|mp3|wav|m4a")){
                    renderAudioAttachment(content, isMine,  onClick)
                } else if(content.isNotEmpty()){
                    renderFileAttachment(content, isMine, onClick = onClick)
                }
            }
            else -> {
                Text(line, color = color)
            }
        }
    }
}

//----------------------------------------
// FILE DISPLAY
//----------------------------------------

@Composable
fun renderAudioAttachment(file: String, isMine: Boolean, onclick: () -> Unit) {
    // The extension is taken after the last '/' and then after the last '.', then lowercased, so
    // "a/b.v1/clip.MP3" gives "mp3". Only mp3, wav, ogg and m4a reach the voice player; any other
    // value renders nothing.
    val ext = file.substringAfterLast("/").substringAfterLast(".").lowercase()
    if (listOf("mp3", "wav", "ogg", "m4a").contains(ext)) {
        // The label is passed empty, so a file whose name contains "voice_" gets the translated
        // voice-message title in renderVoicePlayer.
        renderVoicePlayer(file, isMine, "", onClick = onclick)
    }
}

/**
 * Draws a generic attachment as one clickable row: a circular badge holding an icon chosen by
 * extension, then the name and the uppercased extension. isMine picks the color pair. The badge
 * background uses the same color as the text, and the icon takes the matching secondary or primary
 * color.
 */
@Composable
fun renderFileAttachment(file: String, isMine: Boolean, label: String = "", onClick: () -> Unit) {
    // When the last path segment has no dot, substringAfterLast returns the whole segment, so
    // "docs/README" shows "README" as its type line.
    val ext = file.substringAfterLast("/").substringAfterLast(".").lowercase()
    val name = AppUtils.fileName(file)
    // Icon names may carry a ':' suffix. renderSvgIcon keeps only the part before the first ':',
    // so "bi bi-file-pdf:error" loads "bi bi-file-pdf".
    val icon = when (ext) {
        "jpg", "jpeg", "png", "gif", "webp" -> "bi bi-card-image"
        "mp4", "mkv", "avi", "mov" -> "bi bi-play"
        "mp3", "wav", "ogg" -> "bi bi-music-note"
        "pdf" -> "bi bi-file-pdf:error"
        "zip", "rar", "7z" -> "bi bi-file-zip"
        else -> "bi bi-file-earmark"
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(0.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
        ){
        Box(
            Modifier
                .size(60.dp)
                .background(
                    if (isMine) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            renderSvgIcon(icon, if (isMine) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary, 28)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A non-empty label replaces the file name. The text is cut to one line with an
            // ellipsis.
            Text(
                if (label.isEmpty()) name!! else label,
                color = if (isMine) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppUtils.fontFamily(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                ext.uppercase(),
                color = if (isMine) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                fontSize = 13.sp,
                fontFamily = AppUtils.fontFamily()
            )
        }
    }
}


//----------------------------------------
// IMAGE DISPLAY
//----------------------------------------

@Composable
fun renderImageAttachment(file: String, onClick: () -> Unit) {
    // Coil loads the path or URL string directly. FillWidth scales the image to the card width and
    // lets its height follow the aspect ratio.
    Card(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(1.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ){
        AsyncImage(
            model = file,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}


//----------------------------------------
// VIDEO PLAYER
//----------------------------------------

@Composable
fun renderVideoAttachment(
    file: String,
    modifier: Modifier = Modifier,
    w: Dp = 12.dp,
    h: Dp = 400.dp,
    autoPlay: Boolean = true,
    onClick: () -> Unit
) {
    // The player is created once for this composable. It is prepared at once and starts playing
    // when ready if autoPlay is true.
    val activity = currentActivity()
    val player = remember {
        ExoPlayer.Builder(activity).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(file)))
            prepare()
            playWhenReady = autoPlay
        }
    }
    // Keyed on Unit, this effect releases the single player only once, when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // w is used as the card's corner radius and h as the height of the player view.
    Card(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(1.dp),
        shape = RoundedCornerShape(w),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The factory runs once per view and attaches the remembered player to a new PlayerView.
        AndroidView(
            factory = { context -> PlayerView(context).apply { this.player = player } },
            modifier = Modifier
                .fillMaxWidth()
                .height(h)
        )
    }
}

//--------------------------------------------
//  Voice Display
//--------------------------------------------

@Composable
fun renderVoicePlayer(file: String, isMine: Boolean, label: String = "", onClick: () -> Unit) {
    // Holds one MediaPlayer for the composable's lifetime, with playing and loading driving the
    // button. loading stays true from the start of preparation until the prepared callback fires.
    // While it is true, a tap does nothing and a spinner replaces the icon.
    val player = remember { MediaPlayer() }
    val playing = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
        // If fileName returns null, the title falls back to "voice_", which then also gets the
        // translated title. So "voice_1712.m4a" shows the voice-message title (or label when one
        // is given), while "song.mp3" shows its own file name; label is ignored for names without
        // "voice_".
        var title = AppUtils.fileName(file) ?: "voice_"
        // recorded voice files get a translated title instead of their file name
        if (title.contains("voice_")) {
            title = if (label.isEmpty()) AppUtils.translate("@voice_message") else label
        }
        // Runs again whenever file changes. reset returns the player to its idle state so a new
        // data source can be set. prepareAsync prepares without blocking the main thread and
        // reports through the prepared listener. The completion listener clears playing, so the
        // next tap starts playback again.
        LaunchedEffect(file) {
            loading.value = true
            player.reset()
            player.setDataSource(file)
            player.setOnPreparedListener { loading.value = false }
            player.setOnCompletionListener { playing.value = false }
            player.prepareAsync()
        }
        DisposableEffect(Unit) {
            onDispose { player.release() }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // A tap pauses when playing and starts playback only when the player is prepared and
            // idle.
            IconButton(
                onClick = {
                    if (playing.value) {
                        player.pause()
                        playing.value = false
                    } else if (!loading.value) {
                        player.start()
                        playing.value = true
                    }
                },
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        if (isMine) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                        CircleShape
                    )
            ) {
                if (loading.value) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        color = if (isMine) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary
                    )
                } else {
                    Icon(
                        Icons.Default.PlayArrow,
                        contentDescription = null,
                        tint = if (isMine) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Text(
                title,
                color = if (isMine) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
}


@Composable
fun renderEmptyState(icon: String = "bi bi-chat", title: String = AppUtils.translate("@nof")) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.background(Color.Transparent),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            renderSvgIcon(icon, size = 64)
            Spacer(Modifier.height(20.dp))
            Text(title, color = MaterialTheme.colorScheme.secondary, fontSize = 16.sp)
        }
    }
}


/**
 * Draws a full-width outlined text field with rounded corners of radius dp and caller-supplied
 * border, cursor, placeholder and label colors. label is shown as the placeholder text.
 */
@Composable
fun renderAppBar(
    title: String,
    onBack: (String) -> Unit,
    showBack: Boolean = true,
    isDark: Boolean = true,
    avatarId: Int = 1000,
    readOnly: Boolean = false,
    radius: Int = 15,
    label: String = "",
    focusedBorderColor: Color = MaterialTheme.colorScheme.primary,
    unfocusedBorderColor: Color = MaterialTheme.colorScheme.secondary,
    cursorColor: Color = MaterialTheme.colorScheme.primary,
    focusedPlaceholderColor: Color = MaterialTheme.colorScheme.primary,
    unfocusedPlaceholderColor: Color = MaterialTheme.colorScheme.secondary,
    labelColor: Color = MaterialTheme.colorScheme.secondary,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    modifier: Modifier,
) {
    OutlinedTextField(
        value = title,
        onValueChange = { onBack(it) },
        modifier = modifier.fillMaxWidth(),
        enabled = isDark,
        readOnly = readOnly,
        placeholder = { Text(label) },
        keyboardOptions = keyboardOptions,
        singleLine = showBack,
        maxLines = avatarId,
        shape = RoundedCornerShape(radius.dp),
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = cursorColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            unfocusedLabelColor = labelColor,
            focusedPlaceholderColor = focusedPlaceholderColor,
            unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        )
    )
}


//================================================================
// REUSABLE BLOCK
//================================================================

@Composable
fun renderLabel(
    text: String,
    subtitle: String,
    color: Color = MaterialTheme.colorScheme.secondary,
    language: String = AppState.language(),
    onClick: () -> Unit,
) {
    // A transparent card clipped to a circle, holding two lines of text. For language "fa" the
    // lines are aligned to the end edge, otherwise to the start. language defaults to
    // AppState.language() at call time.
    Card(
        Modifier
            .clip(CircleShape)
            .fillMaxWidth()
            .clickable { onClick() },
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ){
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalAlignment = if (language == "fa") Alignment.End else Alignment.Start
            ) {
                Text(text, color = color, fontSize = 16.sp)
                Text(subtitle, color = color, fontSize = 13.sp)
            }
        }
}


/**
 * Draws a circular avatar whose background color and image are looked up in preferences under keys
 * built from label. A color chosen on first use is saved, so later compositions reuse it. With
 * enabled set, a tap opens an image picker instead of calling onClick.
 */
@Composable
fun renderAvatar(
    name: String,
    size: Int,
    selected: Boolean = false,
    label: String,
    url: String = "",
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Initials are the uppercased first letters of at most the first two space-separated words, so
    // "ada lovelace king" gives "AL". Empty words from repeated spaces have no first letter and
    // are dropped by mapNotNull.
    val initials = name.split(" ").take(2)
        .mapNotNull { it.firstOrNull()?.toString()?.uppercase() }
        .joinToString("")
    val savedColor = AppComponents.getPref("profile:" + label)
    // A missing or non-numeric stored value falls back to -1, which is treated as no saved color.
    // Values written below come from toArgb().toString(), which is an Int, so toInt restores them
    // unchanged.
    val colorValue = try {
        savedColor.toLong()
    } catch (e: NumberFormatException) {
        -1L
    }
    val colorInt = colorValue.toInt()
    // Image sources are tried in this order: a picked image under "profile-image:<label>", then
    // "<label>:profile", then the url argument. If all three are empty, the initials are shown.
    val image = AppComponents.getPref("profile-image:" + label).ifEmpty {
        AppComponents.getPref(label + ":profile").ifEmpty { url }
    }
    // the official account has a fixed color; others keep a randomly picked one
    val color = if (label.trim() == "https://messenger.example/k/TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF4S0xzTkhyYS9FZUNEQ0NJZmJKWVhkNFAwTTdIT25nTkh4YmJmLy9aT0N0YmZadXE3L0o0VlRyUFQ2SmdWSGl0NllZbDZTbFhzMGpLcEN1bTlJL0YwcW56bDYwMjJJdStsVWl4ak4vVDFpWlI4dGZEeWlYaTI3ZjNUZEVGVWFYTlZTbjJ1LzRoUGVzN2tqSWZBRFBiNzMrWlJKMVVReDlvSkhnNGhLRGh6SmQwSHRqa3pqcEpnbXhCU2M1d1ZHZVdUajJjTUw1REdGZDNUWTJlcXU4RVlBU3gvdGlMNWVOUENVNUZXRjRFT3VKYzhOSHBvWmo3Nnp6QkZSSko3MXZFTWhPMk1tL1d2ejJvOG11S2lxMHZqOTJCT0dLTWRycDN3TFFjcmtTZW0vblhCRmswNmN2cEQ3MWJNMi9aSTZ1RCt2c0NDWVUrSmoxQW5uTFdDKytLWHdJREFRQUI".trim()) {
        Color.White
    } else if (colorInt != -1) {
        Color(colorInt)
    } else {
        // With no saved color, one of ten fixed colors is picked at random and stored as its ARGB
        // Int string. The next composition then reads it from the preference, so the avatar keeps
        // the same color.
        val picked = listOf(
            Color(0xFF50A8EB),
            Color(0xFF66CDAA),
            Color(0xFF4CAF50),
            Color(0xFF9575CD),
            Color(0xFFE57373),
            Color(0xFFFFB74D),
            Color(0xFFBA68C8),
            Color(0xFF4DD0E1),
            Color(0xFF90A4AE),
            Color(0xFFFF8A65),
        ).random()
        AppComponents.setPref("profile:" + label, picked.toArgb().toString())
        picked
    }
    val showPicker = remember { mutableStateOf(false) }
    if (showPicker.value) {
        // The picker stores the chosen path under the same "profile-image:" key that is read
        // above, then closes. Cancelling only closes the picker.
        AppComponents.renderImagePicker(
            "profile",
            { showPicker.value = false },
            { path: String ->
                AppComponents.setPref("profile-image:" + label, path)
                showPicker.value = false
            }
        )
    }
    Card(
        Modifier
            .size(size.dp)
            .clip(CircleShape)
            .clickable {
                if (enabled) showPicker.value = true else onClick()
            },
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = color)
    ){
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (image.isNotEmpty()) {
                AsyncImage(
                    model = image,
                    contentDescription = name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text(initials)
            }
        }
    }
}


/**
 * Loads an icon as an SVG by name from a fixed icon host, decodes it with Coil's SvgDecoder and
 * tints it with a single color filter.
 */
@Composable
fun renderSvgIcon(
    name: String,
    tint: Color = MaterialTheme.colorScheme.secondary,
    size: Int = 24,         // اندازه پیش‌فرض ۲۴dp (مثل materialIcon)
) {
    val ctx = LocalContext.current
    // Anything after the first ':' is dropped, so "bi bi-x:error" becomes "bi bi-x".
    val icon = name.split(":")[0].trim()
    // right-to-left layout: swap left and right icon variants
    val resolved = if (AppState.language() == "fa")
        // The swap goes through the temporary token "r2". For example, "bi bi-arrow-left" becomes
        // "bi bi-arrow-r2", the next step finds no "right" to change, and "r2" then becomes
        // "right".
        icon.replace("left", "r2").replace("right", "left").replace("r2", "right") else icon
    // Spaces in the icon name are encoded as %20, so a name such as "bi bi-mic" forms a valid URL
    // path.
    val url = "https://messenger.example/icons/${resolved.replace(" ", "%20")}.svg"
    AsyncImage(
        model = ImageRequest.Builder(ctx)
            .data(url)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = resolved,
        modifier = Modifier.size(size.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}




/**
 * A row with an icon, a label that takes the remaining width, and a close button. text is the icon
 * name, not displayed text, and only the close button calls onClick.
 */
@Composable
fun renderListItem(
    text: String,
    label: String,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(40.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(15.dp)),
        verticalAlignment = Alignment.CenterVertically
    ){
        IconButton(onClick = {}) {
            renderSvgIcon(text)
        }
        Column(
            Modifier
                .weight(1f)
                .padding(start = 8.dp)
        ) {
            Text(label)
        }
        IconButton(onClick = { onClick() }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}


@Composable
fun renderBlockButton(label: String = AppUtils.translate("@unblock"), onClick: () -> Unit){
    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(40.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ){
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(label)
        }
    }
}


/**
 * Records microphone audio into the cache directory and passes the result to onDone through a
 * preview dialog. The button alternates between two actions: requesting the record permission,
 * which starts recording once granted, and stopping, which opens the preview. The recorder lives
 * as long as the composable and is released on dispose.
 */
@Composable
fun renderVoiceRecorder(onDone: (FileData) -> Unit) {
    val activity = currentActivity()
    val scope = rememberCoroutineScope()
    val recording = remember { mutableStateOf(false) }
    val showPreview = remember { mutableStateOf(false) }
    val recordedFile = remember { mutableStateOf<File?>(null) }
    val permissionGranted = remember { mutableStateOf(false) }
    val recorder = remember { MediaRecorder() }
    DisposableEffect(Unit) {
        onDispose { recorder.release() }
    }
    // Recording starts only inside the permission callback, after a grant; a denial leaves
    // everything idle. MediaRecorder needs this order: audio source, output format, encoder,
    // output file, then prepare and start. The file name starts with "voice_", which
    // renderVoicePlayer turns into the voice-message title.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted.value = granted
        if (granted) {
            val file = File(activity.cacheDir, "voice_" + System.currentTimeMillis() + ".m4a")
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            recordedFile.value = file
            recording.value = true
        }
    }

    Column(
        Modifier.padding(16.dp)
    ){
        Button(onClick = {
            if (recording.value) {
                // stop finishes the file, and reset returns the recorder to its initial state so
                // the next grant can configure it again.
                recorder.stop()
                recorder.reset()
                recording.value = false
                showPreview.value = true
            } else {
                launcher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }) {
            renderSvgIcon(if (recording.value) "bi bi-stop-circle" else "bi bi-mic")
        }
        // The preview appears only after a stop, and only for the most recently recorded file.
        val file = recordedFile.value
        if (file != null) {
            if (showPreview.value) {
                val uri = Uri.fromFile(file).toString()
                val name = file.name
                // FileData receives the file's real name and a display name formatted from a fresh
                // timestamp, which can differ from the file's own name. It also gets the type
                // "music", the byte length and a file URI.
                val data = FileData(
                    name,
                    AppUtils.formatFileName("voice_" + System.currentTimeMillis() + ".m4a"),
                    "music",
                    file.length(),
                    uri
                )
                // Dismissing closes the preview, and confirming forwards the dialog's FileData to
                // onDone. showPreview is set again only by a later stop, so showing the preview
                // again needs a new recording.
                AppComponents.renderFilePreviewDialog(data, { showPreview.value = false }, { onDone(it) })
            }
        }
    }
}
