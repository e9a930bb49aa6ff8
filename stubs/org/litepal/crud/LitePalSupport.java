// Stand-in for LitePal's model base class (nothing of it is called).
package org.litepal.crud;

public class LitePalSupport {
}
