// Stand-in for ZBLibrary's zuo.biao.library.base.BaseModel.
package zuo.biao.library.base;

public abstract class BaseModel {
	/** Whether this model holds valid data. */
	public abstract boolean isCorrect();
}
