/*
 * Builds one sample ElementItem for the component type chosen by kind and passes it to the stored
 * callback, returning Unit. Most kinds construct the item directly with a type name, a few content
 * arguments and two fixed integer arguments. The rest delegate to TextCompatUtils factories for
 * video, list, paragraph, term and input items. Box, Column and Row attach numbered child buttons,
 * so their previews show filled layouts, and kinds outside 0–28 all yield the List input item.
 */
package app.studio;

import kotlin.collections.ArraysKt;
import app.ui2.ElementItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import textcompat.TextCompatUtils;

public final class ComponentPreviewAction implements Function0 {
    public final int kind;
    /**
     * Every branch invokes this callback exactly once with the item it built.
     */
    public final Function1 callback;
    public ComponentPreviewAction(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a bare "Loading" item in which every content argument is null;
                // only the name and the two trailing integers are set.
                ElementItem Loading = new ElementItem("Loading", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2088959);
                this.callback.invoke(Loading);
                break;
            case 1:
                // Kinds 1 and 17 both delegate to the same createVideoItem factory.
                this.callback.invoke(TextCompatUtils.createVideoItem());
                break;
            case 2:

                // Box gets five child buttons labelled "1" to "5" and "gone" as its ninth
                // argument; Column below uses the same pattern with three buttons.
                ElementItem Box = new ElementItem("Box", 0, null, null, null, null, null, null, "gone", null, null, null, false, ArraysKt.toList(new ElementItem[]{TextCompatUtils.createButtonItem("1", 2), TextCompatUtils.createButtonItem("2", 2), TextCompatUtils.createButtonItem("3", 2), TextCompatUtils.createButtonItem("4", 2), TextCompatUtils.createButtonItem("5", 2)}), -33554466, 1048575);
                this.callback.invoke(Box);
                break;
            case 3:
                ElementItem Column = new ElementItem("Column", 0, null, null, null, null, null, null, "gone", null, null, null, false, ArraysKt.toList(new ElementItem[]{TextCompatUtils.createButtonItem("1", 2), TextCompatUtils.createButtonItem("2", 2), TextCompatUtils.createButtonItem("3", 2)}), -33554434, 1048575);
                this.callback.invoke(Column);
                break;
            case 4:
                // Row also takes three child buttons but leaves the ninth argument null, unlike
                // Box and Column.
                ElementItem Row = new ElementItem("Row", 0, null, null, null, null, null, null, null, null, null, null, false, ArraysKt.toList(new ElementItem[]{TextCompatUtils.createButtonItem("1", 2), TextCompatUtils.createButtonItem("2", 2), TextCompatUtils.createButtonItem("3", 2)}), -2, 1048575);
                this.callback.invoke(Row);
                break;
            case 5:
                // Logo carries an icon spec string in its fourth argument rather than a URL in its
                // third.
                ElementItem Logo = new ElementItem("Logo", 0, null, "bi bi-emoji-smile:secondary", null, null, null, null, null, null, null, null, false, null, -1026, 2097151);
                this.callback.invoke(Logo);
                break;
            case 6:
                // Icon and Photo put a remote image URL in the third argument, and Photo also sets
                // "surface" as its ninth argument.
                ElementItem Icon = new ElementItem("Icon", 0, "https://nimbo.example/img/20943804.webp", null, null, null, null, null, null, null, null, null, false, null, -258, 2097151);
                this.callback.invoke(Icon);
                break;
            case 7:
                // Kind 7 delegates to createListItem with the same icon spec string as Logo and a
                // text string beginning with @.
                ElementItem ListBi = TextCompatUtils.createListItem("bi bi-emoji-smile:secondary", "@lorem1");
                this.callback.invoke(ListBi);
                break;
            case 8:
                // Listing has no children, and among its content arguments only the ninth is set,
                // to "surface".
                ElementItem Listing = new ElementItem("Listing", 0, null, null, null, null, null, null, "surface", null, null, null, false, null, -33554458, 2095103);
                this.callback.invoke(Listing);
                break;
            case 9:
                ElementItem Page = new ElementItem("Page", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2097151);
                this.callback.invoke(Page);
                break;
            case 10:
                // Kind 10 calls createDefaultParagraph with a null first argument and 3 as the
                // second.
                ElementItem FaText = TextCompatUtils.createDefaultParagraph(null, 3);
                this.callback.invoke(FaText);
                break;
            case 11:
                // Quote, Li and Code put their text in the fifth argument: Quote and Li use
                // strings beginning with @, while Code uses a literal code line.
                ElementItem Quote = new ElementItem("Quote", 0, null, null, "@lorem", null, null, null, null, null, null, null, false, null, -2050, 2097151);
                this.callback.invoke(Quote);
                break;
            case 12:
                this.callback.invoke(TextCompatUtils.createTermItem());
                break;
            case 13:
                ElementItem Li = new ElementItem("Li", 0, null, null, "@lorem1", null, null, null, null, null, null, null, false, null, -2050, 2097151);
                this.callback.invoke(Li);
                break;
            case 14:
                // Br and Hr differ from Page only in their name, and all three set no content
                // arguments.
                ElementItem Br = new ElementItem("Br", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2097151);
                this.callback.invoke(Br);
                break;
            case 15:
                ElementItem Hr = new ElementItem("Hr", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2097151);
                this.callback.invoke(Hr);
                break;
            case 16:
                ElementItem Photo = new ElementItem("Photo", 0, "https://nimbo.example/img/20943804.webp", null, null, null, null, null, "surface", null, null, null, false, null, -33554690, 2097151);
                this.callback.invoke(Photo);
                break;
            case 17:
                this.callback.invoke(TextCompatUtils.createVideoItem());
                break;
            case 18:
                // File and Voice set a remote file URL in the third argument and a display name in
                // the fifth, and both pass the same trailing integers.
                ElementItem File = new ElementItem("File", 0, "http://dl.nimbo.example/files/app.test22-c58f9b0b791ada52761bb5f155ec1e5dd193c75970ce579825976cb397703d32-YXBwbGlu.png", null, "Nimbo.png", null, null, null, null, null, null, null, false, null, -2306, 2097151);
                this.callback.invoke(File);
                break;
            case 19:
                ElementItem Voice = new ElementItem("Voice", 0, "http://dl.nimbo.example/files/app.test22-ddbc9cfa8a87fcf4fade679529a478f3eb83b7b9248b89713d03bca11d87a5c3-U2hhZG1laHItQWdoaWxpLUJpLUVoc2Fz.mp3", null, "Bi Ehsas (Shadmehr Aghili)", null, null, null, null, null, null, null, false, null, -2306, 2097151);
                this.callback.invoke(Voice);
                break;
            case 20:
                // Info is the only directly built item with a nonzero second argument (10), and it
                // sets both the fifth and seventh arguments.
                ElementItem Info = new ElementItem("Info", 10, null, null, "@value", null, "@name", null, null, null, null, null, false, null, -67610, 2097151);
                this.callback.invoke(Info);
                break;
            case 21:
                ElementItem Code = new ElementItem("Code", 0, null, null, "println (\"Welcome to Nimbo\")", null, null, null, null, null, null, null, false, null, -2050, 2097151);
                this.callback.invoke(Code);
                break;
            case 22:
                // Kinds 22 to 28 and the default delegate to createInputItem and differ only in
                // the name they pass.
                ElementItem Time = TextCompatUtils.createInputItem("Time");
                this.callback.invoke(Time);
                break;
            case 23:
                ElementItem Date = TextCompatUtils.createInputItem("Date");
                this.callback.invoke(Date);
                break;
            case 24:
                ElementItem DateTime = TextCompatUtils.createInputItem("Date-Time");
                this.callback.invoke(DateTime);
                break;
            case 25:
                ElementItem TextArea = TextCompatUtils.createInputItem("TextArea");
                this.callback.invoke(TextArea);
                break;
            case 26:
                ElementItem Color = TextCompatUtils.createInputItem("Color");
                this.callback.invoke(Color);
                break;
            case 27:
                ElementItem InputLogo = TextCompatUtils.createInputItem("Logo");
                this.callback.invoke(InputLogo);
                break;
            case 28:
                ElementItem Media = TextCompatUtils.createInputItem("Media");
                this.callback.invoke(Media);
                break;
            // Any kind outside 0–28, including negative values, yields the List input item.
            default:
                ElementItem List = TextCompatUtils.createInputItem("List");
                this.callback.invoke(List);
                break;
        }
        return Unit.INSTANCE;
    }
}
