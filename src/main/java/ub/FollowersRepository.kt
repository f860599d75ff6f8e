/*
 * Each method sends one GraphQL mutation through GraphQLRepository.post, with the ids as
 * variables, and maps the named result field to Follow. Both ask for id and followersCount, so
 * either answer fills the views the same way.
 */
package ub

/** Follows and unfollows tipsters through the app's GraphQL backend. Calls block. */
class FollowersRepository(private val repository: GraphQLRepository) {

    /**
     * The \$ escapes stop Kotlin from reading the GraphQL variable names as string templates.
     */
    fun follow(tipsterId: String, userId: String): Follow = repository.post(
        "mutation Follow(\$tipsterId: ID!, \$userId: ID!) { follow(tipsterId: \$tipsterId, userId: \$userId) { id followersCount } }",
        mapOf("tipsterId" to tipsterId, "userId" to userId), "follow", Follow::class.java
    )

    fun unfollow(followId: String): Follow = repository.post(
        "mutation Unfollow(\$followId: ID!) { unfollow(followId: \$followId) { id followersCount } }",
        mapOf("followId" to followId), "unfollow", Follow::class.java
    )
}

/** A follow: its id and the tipster's followers count after it was made or removed. */
data class Follow(val id: String? = null, val followersCount: Int? = null)
