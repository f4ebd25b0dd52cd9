// Stand-in for FastPay (top.limuyang2): the state of a payment as it is reported (the app only names the type).
package top.limuyang2.basepaylibrary;

public class PayResource {
}
