// Stand-in for ZBLibrary's zuo.biao.library.bean.Parameter: one request parameter.
package zuo.biao.library.bean;

public class Parameter {
	public String key;
	public Object value;

	public Parameter(String key, Object value) {
		this.key = key;
		this.value = value;
	}
}
