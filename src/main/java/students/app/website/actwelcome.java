package students.app.website;

/** Only a field type in the other modules; its content is not in the code. */
public class actwelcome {
}
