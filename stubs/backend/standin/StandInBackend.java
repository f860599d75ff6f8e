package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in for the app's GraphQL backend, which can't be had here: a plain JVM HTTP server on the
 * loopback address answering the operations the app sends (ub.GraphQLRepository,
 * ub.FollowersRepository). graphql-java runs the documents against the schema below, over data
 * kept in memory, seeded from JSON (seed.json beside this file) and changed by the mutations.
 *
 * Start it on the port of the app's graphql_endpoint string resource:
 * mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInBackend -Dexec.arguments=8765
 */
public final class StandInBackend {
    private static final String SCHEMA = """
            type Query {
              tip(id: ID!): Tip
              user(id: ID!): User
              purchasedTips(user: String!): [String!]!
            }
            type Mutation {
              setWalletBalance(walletId: ID!, balance: Int!): Wallet
              recordPurchase(user: String!, tipId: ID!): [String!]!
              follow(tipsterId: ID!, userId: ID!): Follow
              unfollow(followId: ID!): Follow
              login(email: String!, password: String!): Session
              register(name: String!, email: String!, phone: String!, password: String!): Session
            }
            type Tip { id: ID! price: Int type: String status: String prediction: String fixture: Fixture tipster: User }
            type Fixture { id: ID! homeTeam: String awayTeam: String tournament: String startTime: String fullTimeResult: String }
            type User { id: ID! name: String phone: String avatar: String country: String lastTenWinRate: String followersCount: Int wallet: Wallet }
            type Wallet { id: ID! balance: Int }
            type Follow { id: ID! followersCount: Int }
            type Session { token: String user: User }
            """;
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();
    private final List<Map<String, Object>> users;
    private final List<Map<String, Object>> fixtures;
    private final List<Map<String, Object>> tips;
    private final List<Map<String, Object>> follows;
    private final List<Map<String, Object>> purchases;
    private final GraphQL graphQL;
    private HttpServer server;
    private int nextId = 1;

    /** seedJson: {"users": [...], "fixtures": [...], "tips": [...], "follows": [...], "purchases": [...]}. */
    public StandInBackend(String seedJson) {
        Map<String, Object> seed = gson.fromJson(seedJson, MAP);
        users = table(seed, "users");
        fixtures = table(seed, "fixtures");
        tips = table(seed, "tips");
        follows = table(seed, "follows");
        purchases = table(seed, "purchases");
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("tip", env -> found(env, find(tips, "id", env.getArgument("id")), "tip"))
                        .dataFetcher("user", env -> found(env, user(env.getArgument("id")), "user"))
                        .dataFetcher("purchasedTips", env -> purchasedTips(env.getArgument("user"))))
                .type("Mutation", t -> t
                        .dataFetcher("setWalletBalance", this::setWalletBalance)
                        .dataFetcher("recordPurchase", this::recordPurchase)
                        .dataFetcher("follow", this::follow)
                        .dataFetcher("unfollow", this::unfollow)
                        .dataFetcher("login", this::login)
                        .dataFetcher("register", this::register))
                .type("Tip", t -> t
                        .dataFetcher("fixture", env -> find(fixtures, "id", source(env).get("fixtureId")))
                        .dataFetcher("tipster", env -> find(users, "id", source(env).get("tipsterId"))))
                .type("User", t -> t.dataFetcher("followersCount", env -> followersCount(source(env).get("id"))))
                .type("Follow", t -> t.dataFetcher("followersCount", env -> followersCount(source(env).get("tipsterId"))))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SCHEMA), wiring)).build();
    }

    public static void main(String[] args) throws IOException {
        String seed = Files.readString(Path.of(args.length > 1 ? args[1] : "stubs/backend/standin/seed.json"));
        new StandInBackend(seed).start(Integer.parseInt(args[0]));
        System.out.println("Stand-in backend on port " + args[0]);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, Object> request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), MAP);
            Map<String, Object> variables = Objects.requireNonNullElse((Map<String, Object>) request.get("variables"), Map.of());
            ExecutionResult result;
            synchronized (this) {
                result = graphQL.execute(ExecutionInput.newExecutionInput().query((String) request.get("query")).variables(variables));
            }
            byte[] body = gson.toJson(result.toSpecification()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static List<Map<String, Object>> table(Map<String, Object> seed, String name) {
        return new ArrayList<>((List<Map<String, Object>>) seed.getOrDefault(name, List.of()));
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String key, Object value) {
        for (Map<String, Object> row : table) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private static Object found(DataFetchingEnvironment env, Object value, String what) {
        return value != null ? value : fail(env, "No " + what + " " + env.getArguments().values().iterator().next());
    }

    private static DataFetcherResult<Object> fail(DataFetchingEnvironment env, String message) {
        return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(message).build()).build();
    }

    /** A user by id, phone number or session token. */
    private Map<String, Object> user(Object key) {
        for (String field : List.of("id", "phone", "token")) {
            Map<String, Object> user = find(users, field, key);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    private long followersCount(Object tipsterId) {
        return follows.stream().filter(f -> tipsterId.equals(f.get("tipsterId"))).count();
    }

    private Object purchasedTips(Object userKey) {
        Map<String, Object> user = user(userKey);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> purchase : purchases) {
            if (user != null && user.get("id").equals(purchase.get("userId"))) {
                ids.add(purchase.get("tipId"));
            }
        }
        return ids;
    }

    private Object setWalletBalance(DataFetchingEnvironment env) {
        for (Map<String, Object> user : users) {
            Map<String, Object> wallet = (Map<String, Object>) user.get("wallet");
            if (wallet != null && wallet.get("id").equals(env.getArgument("walletId"))) {
                wallet.put("balance", env.getArgument("balance"));
                return wallet;
            }
        }
        return fail(env, "No wallet " + env.getArgument("walletId"));
    }

    private Object recordPurchase(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env.getArgument("user"));
        if (user == null || find(tips, "id", env.getArgument("tipId")) == null) {
            return fail(env, "No such user or tip");
        }
        purchases.add(new LinkedHashMap<>(Map.of("userId", user.get("id"), "tipId", env.getArgument("tipId"))));
        return purchasedTips(user.get("id"));
    }

    private Object follow(DataFetchingEnvironment env) {
        if (find(users, "id", env.getArgument("tipsterId")) == null || find(users, "id", env.getArgument("userId")) == null) {
            return fail(env, "No such tipster or user");
        }
        for (Map<String, Object> existing : follows) {
            if (existing.get("tipsterId").equals(env.getArgument("tipsterId")) && existing.get("userId").equals(env.getArgument("userId"))) {
                return existing;
            }
        }
        Map<String, Object> follow = new LinkedHashMap<>(Map.of("id", "follow-" + nextId++,
                "tipsterId", env.getArgument("tipsterId"), "userId", env.getArgument("userId")));
        follows.add(follow);
        return follow;
    }

    private Object unfollow(DataFetchingEnvironment env) {
        Map<String, Object> follow = find(follows, "id", env.getArgument("followId"));
        if (follow == null) {
            return fail(env, "No follow " + env.getArgument("followId"));
        }
        follows.remove(follow);
        return follow;
    }

    private Object login(DataFetchingEnvironment env) {
        Map<String, Object> user = find(users, "email", env.getArgument("email"));
        if (user == null || !user.get("password").equals(env.getArgument("password"))) {
            return fail(env, "Wrong e-mail or password");
        }
        user.putIfAbsent("token", UUID.randomUUID().toString());
        return Map.of("token", user.get("token"), "user", user);
    }

    private Object register(DataFetchingEnvironment env) {
        if (find(users, "email", env.getArgument("email")) != null) {
            return fail(env, "E-mail already registered");
        }
        String id = "user-" + nextId++;
        Map<String, Object> user = new LinkedHashMap<>(env.getArguments());
        user.put("id", id);
        user.put("token", UUID.randomUUID().toString());
        user.put("wallet", new LinkedHashMap<>(Map.of("id", "wallet-" + id, "balance", 0)));
        users.add(user);
        return Map.of("token", user.get("token"), "user", user);
    }
}
