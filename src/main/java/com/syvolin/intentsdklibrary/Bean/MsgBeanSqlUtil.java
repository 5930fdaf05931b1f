/*
 * Singleton wrapper for MsgBean rows stored in the file intentsdk-db. initDbHelp must be called
 * first: it opens the file through DevOpenHelper, builds a DaoMaster and a session, and keeps only
 * the MsgBeanDao in a field that every other method reads. Until then that field is null and calls
 * throw NullPointerException. delByID and searchByScriptID match on Script_id, while searchByID
 * matches on Grade_id and returns a single bean.
 */
package com.syvolin.intentsdklibrary.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MsgBeanSqlUtil {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final MsgBeanSqlUtil ourInstance = new MsgBeanSqlUtil();

    private MsgBeanDao mMsgBeanDao;

    public static MsgBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private MsgBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        // 初始化
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "intentsdk-db", null); //建立和数据库的连接
        // Opening a new file creates all five tables, because onCreate builds the whole schema.
        SQLiteDatabase mSqLiteDatabase=helper.getWritableDatabase();
        //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster mDaoMaster = new DaoMaster(mSqLiteDatabase);
        DaoSession mDaoSession=mDaoMaster.newSession();
        // Calling this again swaps in a DAO from a new session, dropping the earlier session's
        // cache from use.
        mMsgBeanDao = mDaoSession.getMsgBeanDao();
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void add(MsgBean bean) {
        mMsgBeanDao.insertOrReplace(bean);
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void addList(List<MsgBean> bean) {
        // One transaction covers the whole list, so a failure stores none of the beans.
        mMsgBeanDao.insertOrReplaceInTx(bean);
    }


    /**
     * 修改一条数据
     *
     * @param bean
     */
    public void update(MsgBean bean) {
        // Matches on the bean's primary key, not on Script_id or Grade_id.
        mMsgBeanDao.update(bean);
    }

    /**
     * 删除单条记录
     *
     * @param id
     */
    public void delByID(String id) {
        // A null id becomes an empty string so the query always binds a value.
        id = id == null ? "" : id;
        List<MsgBean> beanList = mMsgBeanDao.queryBuilder()
                .where(MsgBeanDao.Properties.Script_id.eq(id))
                .list();
        // An empty match skips the delete; every row sharing the Script_id is removed in one
        // transaction.
        if (beanList.size() > 0) {
            mMsgBeanDao.deleteInTx(beanList);
        }
    }


    public void delAll() {
        try {
            List<MsgBean> data = mMsgBeanDao.queryBuilder().build().list();
            // Any exception here is printed and swallowed, and the method returns normally.
            mMsgBeanDao.deleteInTx(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索查询
     * 
     * @param ID
     * @return
     */
    public MsgBean searchByID(String ID) {
        List<MsgBean> data = new ArrayList<>();
        ID = ID == null ? "" : ID;
        try {
            // Filters on Grade_id, not Script_id. It returns the first row in query order, or null
            // when nothing matches or the query throws.
            data = mMsgBeanDao.queryBuilder().where(MsgBeanDao.Properties.Grade_id.eq(ID)).list();
            if (data != null && data.size() > 0) {
                return data.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 搜索查询
     * 
     * @param scriptID
     * @return
     */
    public List<MsgBean> searchByScriptID(String scriptID) {
        // Returns every row with the given Script_id; the argument is used as given.
        List<MsgBean> data = mMsgBeanDao.queryBuilder().where(MsgBeanDao.Properties.Script_id.eq(scriptID)).list();
        return data == null ? new ArrayList<>() : data;
    }
    

    public List<MsgBean> searchAll() {
        List<MsgBean> data = mMsgBeanDao.queryBuilder().build().list();
        // A null result is replaced by an empty list.
        return data == null ? new ArrayList<>() : data;
    }

}
