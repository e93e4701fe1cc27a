/*
 * Builds the selection outline of a character range in one paragraph and appends it to the path
 * held in source. The range is mapped to paragraph-local offsets and checked, the text layout
 * draws the outline, and the outline is shifted down by the layout's offsetY and then by the
 * paragraph's lineOffset before it is added to the destination path.
 */
import android.graphics.Matrix;
import android.graphics.Path;
import app.errors.Checks;
import app.graphics.PathWrapper;
import app.log.Logger2;
import app.strings.HashUtils;
import app.text.TextLayoutInfo;
import ui.paragraph.ParagraphEntry;
import ui.paragraph.TextParagraph;

            default:
                PathWrapper path = (PathWrapper) this.source;
                ParagraphEntry paragraph = (ParagraphEntry) obj;
                TextParagraph m = paragraph.paragraph;
                /**
                 * offsetOf maps the stored start and end into offsets within this paragraph.
                 */
                int offsetOf = paragraph.offsetOf(this.start);
                int offsetOf2 = paragraph.offsetOf(this.end);
                CharSequence charSequence = m.text;
                /**
                 * The range must satisfy 0 <= start <= end <= text length; for a 10-character
                 * text, 3..7 passes while 7..3 or 0..11 reach Checks.fail with a message naming
                 * both offsets.
                 */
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
                /**
                 * The offsetY shift is skipped when it is zero or when the outline is empty.
                 */
                if (i != 0 && !result.isEmpty()) {
                    result.offset(0.0f, i);
                }
                PathWrapper androidPath = new PathWrapper(result);
                float f = paragraph.lineOffset;
                /**
                 * Packs x = 0 into the high 32 bits and y = lineOffset into the low 32 bits;
                 * setTranslate below unpacks them, so a lineOffset of 12.5 gives a translation of
                 * (0, 12.5).
                 */
                long a = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
                Matrix matrix = androidPath.matrix;
                /**
                 * The wrapper's matrix is created on first use and reset otherwise, so no earlier
                 * transform carries over.
                 */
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
                    // intBitsToFloat(0) is 0.0f, so the outline is added with no further offset.
                    dest.addPath(androidPath.path, f2, f3);
                } else {
                    Logger2.warn("Unable to obtain android.graphics.Path");
                }
                return UnitValue.INSTANCE;
