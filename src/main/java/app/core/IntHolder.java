/*
 * Mutable serializable box for one int; toString prints it in decimal.
 */
package app.core;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString(){
        return String.valueOf(value);
    }
}
