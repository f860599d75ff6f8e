/*
 * Every field is nullable and defaults to null, and the numbers stay boxed, so a field that the
 * answer leaves out reads as null.
 */
package models

/** A user's details as the backend's user query gives them (mapped by Gson). */
data class LatestUserDetails(val user: User? = null) {
    data class User(
        val id: String? = null,
        val name: String? = null,
        val phone: String? = null,
        val avatar: String? = null,
        val country: String? = null,
        val lastTenWinRate: String? = null,
        val followersCount: Int? = null,
        val wallet: Wallet? = null
    )

    data class Wallet(val id: String? = null, val balance: Int? = null)
}
