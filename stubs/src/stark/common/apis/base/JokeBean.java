// Stand-in for the stark library's JokeBean: one joke of the joke service (read from its data file
// with gson).
package stark.common.apis.base;

public class JokeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
