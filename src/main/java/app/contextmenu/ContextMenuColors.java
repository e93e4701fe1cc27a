/*
 * Immutable holder for the five colors a context menu uses, each packed in a long, with value
 * equality, a matching hash and a readable dump. ContextMenuHost.render hands the same instance to
 * every item, and MenuContentLambda reads iconColor from it.
 */
package app.contextmenu;

public final class ContextMenuColors {

	public final long backgroundColor;

	public final long textColor;

	public final long iconColor;

	public final long disabledTextColor;

	public final long disabledIconColor;

	public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.iconColor = iconColor;
		this.disabledTextColor = disabledTextColor;
		this.disabledIconColor = disabledIconColor;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Fields are compared through ColorHelpers.equal rather than ==, in declaration order,
		// returning false at the first mismatch; a null or a different type is never equal.
		if (other != null && (other instanceof ContextMenuColors)) {
			ContextMenuColors c = (ContextMenuColors)other;
			long j = c.backgroundColor;
			if (!helpers.ColorHelpers.equal(backgroundColor, j)) {
				return false;
			}
			if (!helpers.ColorHelpers.equal(textColor, c.textColor)) {
				return false;
			}
			if (!helpers.ColorHelpers.equal(iconColor, c.iconColor)) {
				return false;
			}
			if (!helpers.ColorHelpers.equal(disabledTextColor, c.disabledTextColor)) {
				return false;
			}
			if (!helpers.ColorHelpers.equal(disabledIconColor, c.disabledIconColor)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Starts from backgroundColor's hash times 31 and folds in the next three colors through
		// HashHelpers.f with factor 31; disabledIconColor's hash is added last without
		// multiplying.
		int result = helpers.HashHelpers.f(helpers.HashHelpers.f(helpers.HashHelpers.f(Long.hashCode(backgroundColor) * 31, 31, textColor), 31, iconColor), 31, disabledTextColor);
		return Long.hashCode(disabledIconColor) + result;
	}

	@Override
	public final String toString() {
		// Each ColorHelpers.append call writes one color followed by the next field's label, so
		// the last color is written on its own before the closing parenthesis.
		StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
		helpers.ColorHelpers.append(backgroundColor, ", textColor=", sb);
		helpers.ColorHelpers.append(textColor, ", iconColor=", sb);
		helpers.ColorHelpers.append(iconColor, ", disabledTextColor=", sb);
		helpers.ColorHelpers.append(disabledTextColor, ", disabledIconColor=", sb);
		long l = disabledIconColor;
		sb.append((Object) helpers.ColorHelpers.text(l));
		sb.append(')');
		return sb.toString();
	}
}
