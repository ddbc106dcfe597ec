// Stand-in for the B4A runtime's DateUtils library module: a type only (its members are not used here).
package b4a.example;

public class dateutils {
}
