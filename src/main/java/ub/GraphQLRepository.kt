/*
 * Every public call goes through post, which opens a new HttpURLConnection for each request and
 * always disconnects afterwards. A GraphQL errors array wins over any data that comes with it. The
 * shared USER selection is spliced into the documents so that every answer carrying a user maps to
 * the same LatestUserDetails.User shape.
 */
package ub

import cb.TipDetails
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import models.LatestUserDetails

/**
 * The app's client of its GraphQL backend. Each call posts a GraphQL document with its variables
 * as JSON to [endpoint] and maps the answer's data with Gson. Calls block: run them off the main
 * thread (xb.load does).
 */
class GraphQLRepository(private val endpoint: String) {
    private val gson = Gson()

    /** Posts [document]; gives the answer's data, or its [field], as [type]. Errors throw with the backend's message. */
    fun <T> post(document: String, variables: Map<String, Any?>, field: String?, type: Type): T {
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            // doOutput must be set before the body stream is opened, because it makes the request
            // carry a body.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use {
                // The map becomes the GraphQL body with a query and a variables object, and
                // toByteArray encodes it as UTF-8.
                it.write(gson.toJson(mapOf("query" to document, "variables" to variables)).toByteArray())
            }
            // Reading responseCode sends the request and waits for the status. Answers with status
            // 400 or above are read from errorStream, so a GraphQL error sent with an HTTP error
            // status is still parsed.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            // The whole body is read into text and must be a JSON object, or parsing throws.
            val answer = JsonParser.parseString(stream.bufferedReader().use { it.readText() }).asJsonObject
            // Only the first error's message is kept, and the call throws even if partial data
            // came back as well.
            answer.getAsJsonArray("errors")?.let { throw IOException(it[0].asJsonObject["message"].asString) }
            val data = answer.getAsJsonObject("data")
            // With a null field, the whole data object is mapped, which userDetails needs for its
            // user wrapper. Otherwise only data[field] is mapped. Example: tip maps data.tip to
            // TipDetails.
            return gson.fromJson(if (field == null) data else data[field], type)
        } finally {
            // This runs after a return or a throw alike, so the connection is always released.
            connection.disconnect()
        }
    }

    /**
     * Fetches the fixture and the tipster together, and the tipster uses the full USER selection.
     */
    fun tip(id: String): TipDetails = post(
        "query Tip(\$id: ID!) { tip(id: \$id) { id price type status prediction " +
            "fixture { id homeTeam awayTeam tournament startTime fullTimeResult } tipster { $USER } } }",
        mapOf("id" to id), "tip", TipDetails::class.java
    )

    /** A user by id, or by phone number. */
    fun userDetails(id: String): LatestUserDetails = post(
        "query User(\$id: ID!) { user(id: \$id) { $USER } }", mapOf("id" to id), null, LatestUserDetails::class.java
    )

    fun setWalletBalance(walletId: String, balance: Int): LatestUserDetails.Wallet = post(
        "mutation Wallet(\$walletId: ID!, \$balance: Int!) { setWalletBalance(walletId: \$walletId, balance: \$balance) { id balance } }",
        mapOf("walletId" to walletId, "balance" to balance), "setWalletBalance", LatestUserDetails.Wallet::class.java
    )

    /** The ids of the tips a user (id or session token) bought. */
    fun purchasedTips(user: String): List<String> = post(
        "query Purchases(\$user: String!) { purchasedTips(user: \$user) }", mapOf("user" to user), "purchasedTips", STRINGS
    )

    fun recordPurchase(user: String, tipId: String): List<String> = post(
        "mutation Purchase(\$user: String!, \$tipId: ID!) { recordPurchase(user: \$user, tipId: \$tipId) }",
        mapOf("user" to user, "tipId" to tipId), "recordPurchase", STRINGS
    )

    fun login(email: String, password: String): Session = post(
        "mutation Login(\$email: String!, \$password: String!) { login(email: \$email, password: \$password) { token user { $USER } } }",
        mapOf("email" to email, "password" to password), "login", Session::class.java
    )

    fun register(name: String, email: String, phone: String, password: String): Session = post(
        "mutation Register(\$name: String!, \$email: String!, \$phone: String!, \$password: String!) " +
            "{ register(name: \$name, email: \$email, phone: \$phone, password: \$password) { token user { $USER } } }",
        mapOf("name" to name, "email" to email, "phone" to phone, "password" to password), "register", Session::class.java
    )

    private companion object {
        // Each word here must match a User or Wallet field for Gson to fill it, so a new field
        // belongs in both places.
        const val USER = "id name phone avatar country lastTenWinRate followersCount wallet { id balance }"
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a List of
        // String rather than a raw list.
        val STRINGS: Type = object : TypeToken<List<String>>() {}.type
    }
}

/** A logged-in session: its token and its user. */
data class Session(val token: String? = null, val user: LatestUserDetails.User? = null)
