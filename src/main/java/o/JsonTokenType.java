/*
 * Kinds of token a JSON reader reports, including document end.
 */
package o;

public enum JsonTokenType {

    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING, NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT

}
