/*
 * Enum of six prompt styles: two toast variants, three dialog variants and NONE, as plain
 * constants.
 */
package app.prompt;

public enum PromptType {
    TOAST, TOAST_IMG, DIALOG, DIALOG_FINISH, DIALOG_DX, NONE
}
