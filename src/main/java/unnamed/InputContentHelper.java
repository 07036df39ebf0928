/*
 * Sets the MIME types an editor accepts for rich content by assigning the array straight to
 * EditorInfo.contentMimeTypes.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class InputContentHelper {
	public static void setContentMimeTypes(EditorInfo editorInfo, String[] stringArray) {
		editorInfo.contentMimeTypes = stringArray;
	}
}
