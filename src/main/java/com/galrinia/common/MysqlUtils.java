/*
 * Runs mysqldump and mysql as external processes to back up and restore one database into a backup
 * folder, and lists the files in that folder. The setters must be called first, since backup,
 * restore and getBackFiles build their paths and commands from these fields. Runtime.exec only
 * starts each process, and the methods return without waiting for it to finish.
 */
package com.galrinia.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MysqlUtils {
    /**
     * In restore, 0 builds a cmd /c command with mysqlHome prefixed, 1 prefixes mysqlHome and runs
     * through sh, and any other value runs bare mysql through sh.
     */
    protected int systemType;
    protected String mysqlHome;
    protected String backupFolder;
    protected String user;
    protected String password;
    protected String database;
    protected String separator=System.getProperty("file.separator");


    public void setBackupFolder(String backupFolder) {
        this.backupFolder = backupFolder;
    }

    public void setMysqlHome(String mysqlHome) {
        this.mysqlHome = mysqlHome;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }
   
    /**
     * 本方法只能在windows下使用！！！
     * 备份数据库
     * @throws java.io.IOException
     */
    public void backup() throws IOException {
        //备份文件名
        String filepath=this.backupFolder+separator+
                MultiUtils.getTimeRodem()+".sql";
        //开始备份,备份命令
        Runtime.getRuntime().exec("cmd /c "+this.mysqlHome+this.separator+
                "mysqldump -u"+this.user
                +" -p"+this.password+" "+this.database+" >"+filepath);
    }

    /**
     * filename is resolved inside backupFolder, e.g. /data/bak and x.sql give /data/bak/x.sql with
     * a Unix separator.
     */
    public void restore(String filename) throws IOException {
        String filepath=this.backupFolder+this.separator+filename;
        //恢复命令
        String command="mysql -u"+this.user
                +" -p"+this.password+" "+this.database+" <"+filepath;
        switch(this.systemType){
            case 0:
                command="cmd /c "+this.mysqlHome+this.separator+command;
                break;
            case 1:
                command=this.mysqlHome+this.separator+command;
                break;
            default:
                break;
        }
        
        if (this.systemType == 0) {
            Runtime.getRuntime().exec(command);
        } else {
            //没有cmd时经sh运行,使 <file 的重定向生效
            Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
        }
    }

    /**
     * Returns bare names, not paths, of the plain files in backupFolder, or an empty list when
     * that folder does not exist.
     */
    public List getBackFiles() {
        List list = new ArrayList();
        File folder = new File(this.backupFolder);
        if (folder.isDirectory()) {
            for (File file : folder.listFiles()) {
                if (file.isFile()) {
                    list.add(file.getName());
                }
            }
        }
        return list;
    }
}
