/*
 * Mutable serializable box for one boolean; toString prints "true" or "false".
 */
package app.core;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;
    @Override
    public String toString(){
        return String.valueOf(value);
    }
}
