/*
 * SQL program run for no result, an insert, an update or delete, or one value.
 */
package unnamed;

/**
 * sql行为
 **/
public interface SqlStatement extends SqlProgram {
    void execute();

    long executeInsert();

    int executeUpdateDelete();

    long simpleQueryForLong();

    String simpleQueryForString();
}
