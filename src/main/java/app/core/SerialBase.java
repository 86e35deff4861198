/*
 * Empty Serializable base type that fixes serialVersionUID at 1.
 */
package app.core;

import java.io.Serializable;

public class SerialBase implements Serializable{
    private static final long serialVersionUID = 1L;

}
