/*
 * Handles a picked file URI. It names and classifies the file, then checks its size against a
 * per-type limit chosen by kind. Accepted files become a FileData stored in fileState, with
 * enabledState set to true. Rejected files put their type into errorState and set sizeState to
 * true. A null URI changes nothing, and any state a path does not write keeps its earlier value.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState fileState;
    public final MutableState enabledState;
    public final MutableState errorState;
    public final MutableState sizeState;


     public UploadHandler(Context context0, MutableState fileData, MutableState enabled, MutableState error, MutableState size, int type) {
        kind = type;
        context = context0;
        fileState = fileData;
        enabledState = enabled;
        errorState = error;
        sizeState = size;
     }

     @Override
     public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        // Byte limit for kind 0 and the default kind. Types without a limit keep 0, so a file of
        // that type passes only if it is 0 bytes.
        int type = 0;
        String fileName;
        String encodedName;
        FileData data;

        switch (kind) {
            case 0:
            if (uri != null) {
                fileName = AppUtils.getFileName(uri);
                encodedName = AppUtils.generateToken(fileName);
                String classified = AppUtils.classifyFileType(fileName);

                 // Kind 0 allows images up to 1048576 bytes (1 MiB) and videos up to 104857600
                 // bytes (100 MiB).
                 type = classified.equals("image") ? 1048576 :
                        (classified.equals("video") ? 104857600 : 0);

                long fileSize = AppUtils.getFileSize(context, uri);

                // Example: a 2,000,000-byte image exceeds 1,048,576, so errorState gets image and
                // sizeState becomes true, while fileState is left untouched.
                if (fileSize > type) {
                    errorState.setValue(classified);
                    sizeState.setValue(Boolean.TRUE);
                } else {
                    // The fields are the name, a token made from the name, the type, the size and
                    // the URI string.
                    FileData fileData = new FileData(
                    fileName,
                    encodedName,
                    classified,
                    fileSize,
                    (String) Objects.requireNonNull(uri.toString())
                    );
                    fileState.setValue(fileData);
                    enabledState.setValue(Boolean.TRUE);
                }
            }

            return Unit.INSTANCE;

            case 1:
            if (uri != null) {
                fileName = AppUtils.getFileName(uri);
                encodedName = AppUtils.generateToken(fileName);
                String classified = AppUtils.classifyFileType(fileName);
                 int limit = 0;

                 // Kind 1 adds music at 5 MiB and other at 10 MiB. A null type throws
                 // NullPointerException in this switch, and any unlisted type keeps a limit of 0.
                 switch (classified) {
                     case "image":
                       limit = 1048576;
                        break;

                        case "music":
                            limit = 5242880;
                            break;

                 case "other":
                     limit = 10485760;
                     break;

                 case "video":
                     limit = 104857600;

                 }

                // The long size is compared with the int limit after widening, so sizes beyond the
                // int range still compare correctly.
                long fileSize = AppUtils.getFileSize(context, uri);
               if (fileSize > limit) {
                errorState.setValue(classified);
                  sizeState.setValue(Boolean.TRUE);
               } else {
                  FileData data1 = new FileData(
                          fileName,
                          encodedName,
                          classified,
                          fileSize,
                          (String) Objects.requireNonNull(uri.toString())
                  );
                  fileState.setValue(data1);
                   enabledState.setValue(Boolean.TRUE);
               }
            }
            return Unit.INSTANCE;

          default:
             if (uri != null) {
                 fileName = AppUtils.getFileName(uri);
               encodedName = AppUtils.generateToken(fileName);

               String classified = AppUtils.classifyFileType(fileName);
                 // The default kind accepts only music, up to 10485760 bytes (10 MiB).
                 type = classified.equals("music") ? 10485760 : 0;

                 long fileSize = AppUtils.getFileSize(context, uri);
                 if (fileSize > type) {
                     errorState.setValue(classified);
                     sizeState.setValue(Boolean.TRUE);
                 } else {
                   data = new FileData(
                           fileName,
                           encodedName,
                           classified,
                           fileSize,
                           (String) Objects.requireNonNull(uri.toString())
                   );
                     fileState.setValue(data);
                     enabledState.setValue(Boolean.TRUE);
                 }
             }


          return Unit.INSTANCE;

        }


     }
}
