/*
 * A token records its kind with either text or, for charstrings, raw bytes. The text-based
 * constructors leave data null, and the byte constructor leaves text null, so which field is
 * meaningful depends on kind.
 */
package app.font.token;

import a1.i_2;

import dramerex.o1_2;
import dramerex.tq_2;

/**
 * Lexical token: a kind with its text, or raw bytes for charstring
 * tokens (kind 13).
 */
public final class Token {
        public String text;
        public final int kind;

        public byte[] data;

        public Token(String text, int kind) {
            this.text = text;
            this.kind = kind;
        }

        public Token(char c, int kind) {
            this.text = Character.toString(c);
            this.kind = kind;
        }

        public Token(byte[] data) {
            this.data = data;
            // 13 marks a binary charstring token.
            this.kind = 13;
        }

        /**
         * Parses text as a float and truncates toward zero, so "3.7" gives 3 and "-2.5" gives -2.
         * Non-numeric text throws NumberFormatException, and a charstring token, whose text is
         * null, throws NullPointerException.
         */
        public final int numericValue() {
            return (int) Float.parseFloat(text);
        }

        @Override
        public final String toString() {
            // Charstring tokens report their byte count, because their text is null.
            if (kind == 13) {
                return o1_2.d(new StringBuilder("Token[kind=CHARSTRING, data="), data.length, " bytes]");
            }
            return i_2.u(new StringBuilder("Token[kind=").append(tq_2.C(kind)).append(", text="), text, "]");
        }
    }
