package app.ui2;

import android.graphics.Matrix;
import android.graphics.Path;
import app.compose.ContentLambda;
import app.errors.Checks;
import app.function.Action1;
import app.graphics.PathWrapper;
import app.keys.ListKeyLambda;
import app.lang.UnitValue;
import app.log.Logger2;
import app.runtime.MutableValue;
import app.settings.LazyItems;
import app.strings.HashUtils;
import app.text.TextLayoutInfo;
import java.util.List;
import ui.paragraph.ParagraphEntry;
import ui.paragraph.TextParagraph;

/**
 * Mode 0 fills a lazy list from state; any other mode appends a text selection outline to a path.
 * In that mode, start and end are character offsets.
 */
public final class PathSelectionLambda implements Action1 {
    public final int mode;
    public final Object source;
    public final int start;
    public final int end;

    public PathSelectionLambda(Object state, int bookIndex, int chapterIndex, int mode) {
        this.mode = mode;
        this.source = state;
        this.start = bookIndex;
        this.end = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MutableValue state = (MutableValue) this.source;
                LazyItems listScope = (LazyItems) obj;
                listScope.getClass();
                // The list is read once, so the item count and the row content share the same
                // snapshot.
                List value = (List) state.getValue();
                int size = value.size();
                ListKeyLambda key = new ListKeyLambda(value, 3);
                int bookIndex = this.start;
                int chapterIndex = this.end;
                ItemRow row = new ItemRow(value, bookIndex, chapterIndex, state);
                listScope.items(size, key, new ContentLambda(2039820996, row, true));
                PageComposable pageComposable = new PageComposable(bookIndex, chapterIndex, 0);
                // The sticky block is added after the rows, with the same book and chapter
                // indices.
                LazyItems.stickyContent(listScope, new ContentLambda(-59803777, pageComposable, true));
                return UnitValue.INSTANCE;
            default:
                PathWrapper path = (PathWrapper) this.source;
                ParagraphEntry paragraph = (ParagraphEntry) obj;
                TextParagraph m = paragraph.paragraph;
                int offsetOf = paragraph.offsetOf(this.start);
                int offsetOf2 = paragraph.offsetOf(this.end);
                CharSequence charSequence = m.text;
                // Requires 0 <= start <= end <= text length; anything else goes to Checks.fail.
                if (offsetOf < 0 || offsetOf > offsetOf2 || offsetOf2 > charSequence.length()) {
                    StringBuilder j = HashUtils.describe("start(", offsetOf, ") or end(", offsetOf2, ") is out of range [0..");
                    j.append(charSequence.length());
                    j.append("], or start > end!");
                    Checks.fail(j.toString());
                }
                Path result = new Path();
                TextLayoutInfo info = m.layoutInfo;
                info.layout.getSelectionPath(offsetOf, offsetOf2, result);
                int i = info.offsetY;
                // Shifting is skipped when the offset is zero or the path is empty.
                if (i != 0 && !result.isEmpty()) {
                    result.offset(0.0f, i);
                }
                PathWrapper androidPath = new PathWrapper(result);
                float f = paragraph.lineOffset;
                // Packs x = 0 into the high 32 bits and y = lineOffset into the low bits. The
                // unpacking below yields a purely vertical shift by the line offset.
                long a = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
                Matrix matrix = androidPath.matrix;
                // The matrix is created once and reset on later use, so no earlier translation
                // carries over.
                if (matrix == null) {
                    androidPath.matrix = new Matrix();
                } else {
                    matrix.reset();
                }
                Matrix matrix2 = androidPath.matrix;
                matrix2.getClass();
                matrix2.setTranslate(Float.intBitsToFloat((int) (a >> 32)), Float.intBitsToFloat((int) (a & 4294967295L)));
                Matrix matrix3 = androidPath.matrix;
                matrix3.getClass();
                result.transform(matrix3);
                Path dest = path.path;
                if (androidPath instanceof PathWrapper) {
                    float f2 = Float.intBitsToFloat((int) 0);
                    float f3 = Float.intBitsToFloat((int) 0);
                    // Added at (0, 0) because the translation is already applied to result.
                    dest.addPath(androidPath.path, f2, f3);
                } else {
                    Logger2.warn("Unable to obtain android.graphics.Path");
                }
                return UnitValue.INSTANCE;
        }
    }
}
