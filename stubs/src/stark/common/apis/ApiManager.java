// Stand-in for the stark library's ApiManager: hands out the joke service.
package stark.common.apis;

public class ApiManager {

    private static final JokeApi JOKE_API = new JokeApi();

    public static JokeApi jokeApi() {
        return JOKE_API;
    }
}
