/*
 * Names the field kinds; SetFieldTypeAction writes one into its value state.
 */
package app.studio;

public enum FieldType {

	Text,
	Color,
	Logo,
	List,
	Info,
	Route,
	WebRoute,
	Gallery,
	Media,
	Dir,
	TextDir,
	Boolean,
	InputType,
	TextStyle,
	Stat,
	License,
	Orientation,
	Page,
	PageName,
	Link,
	Int,
	Float,
	TextArea,
	ListingView,
}
