/*
 * A mutable string pair; reading key or value before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.protocol.model

class KeyValuePair {
    lateinit var key: String
    lateinit var value: String
}
