-- Stand-in for the Microsib device (development and tests only): schema and seed data of its database.
CREATE TABLE users(id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, pw TEXT);
CREATE TABLE materials(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code TEXT, active INTEGER DEFAULT 0);
CREATE TABLE oprators(id INTEGER PRIMARY KEY AUTOINCREMENT, opratorname TEXT, shift TEXT, Active INTEGER DEFAULT 0);
CREATE TABLE report(id INTEGER PRIMARY KEY AUTOINCREMENT, idm INTEGER, materialname TEXT, materialcode TEXT, operator INTEGER, operaor TEXT, shift TEXT, DT TEXT, shiftdate TEXT, EmptyWeight REAL, FullWeight REAL, NetWeight REAL);
INSERT INTO users(username, pw) VALUES ('admin','admin'), ('user','user');
INSERT INTO materials(name, code, active) VALUES ('Cement','C-100',1), ('Sand','S-200',0), ('Gravel','G-300',0), ('Lime','L-400',0), ('Gypsum','Y-500',0);
INSERT INTO oprators(opratorname, shift, Active) VALUES ('Ali Karimi','A',1), ('Reza Ahmadi','B',0), ('Sara Moradi','C',0);
INSERT INTO report(idm, materialname, materialcode, operator, operaor, shift, DT, shiftdate, EmptyWeight, FullWeight, NetWeight) VALUES
(2,'Sand','S-200',1,'Ali Karimi','A','2025-12-01 06:23:37','2025-12-01',235.3,964.3,729.0),
(1,'Cement','C-100',1,'Ali Karimi','A','2025-12-01 09:27:26','2025-12-01',307.4,1136.2,828.8),
(2,'Sand','S-200',2,'Reza Ahmadi','B','2025-12-01 14:14:40','2025-12-01',192.7,1147.4,954.7),
(5,'Gypsum','Y-500',3,'Sara Moradi','C','2025-12-01 22:25:03','2025-12-01',312.7,1359.0,1046.3),
(2,'Sand','S-200',3,'Sara Moradi','C','2025-12-01 23:18:26','2025-12-01',186.5,1401.6,1215.1),
(5,'Gypsum','Y-500',1,'Ali Karimi','A','2025-12-02 06:06:37','2025-12-02',196.5,1081.6,885.1),
(2,'Sand','S-200',2,'Reza Ahmadi','B','2025-12-02 14:36:03','2025-12-02',232.1,1260.7,1028.6),
(5,'Gypsum','Y-500',2,'Reza Ahmadi','B','2025-12-02 18:49:20','2025-12-02',208.8,1317.0,1108.2),
(5,'Gypsum','Y-500',3,'Sara Moradi','C','2025-12-02 22:15:50','2025-12-02',309.3,1226.2,916.9),
(2,'Sand','S-200',3,'Sara Moradi','C','2025-12-02 23:36:19','2025-12-02',277.9,1124.4,846.5),
(4,'Lime','L-400',1,'Ali Karimi','A','2025-12-03 07:38:04','2025-12-03',302.5,1440.2,1137.7),
(1,'Cement','C-100',1,'Ali Karimi','A','2025-12-03 10:09:59','2025-12-03',251.7,1050.7,799.0),
(4,'Lime','L-400',2,'Reza Ahmadi','B','2025-12-03 15:21:44','2025-12-03',185.5,1286.4,1100.9),
(3,'Gravel','G-300',2,'Reza Ahmadi','B','2025-12-03 18:04:53','2025-12-03',263.2,1311.1,1047.9),
(3,'Gravel','G-300',3,'Sara Moradi','C','2025-12-03 22:03:46','2025-12-03',246.4,1344.9,1098.5),
(3,'Gravel','G-300',1,'Ali Karimi','A','2025-12-04 07:18:45','2025-12-04',270.6,1566.5,1295.9),
(4,'Lime','L-400',1,'Ali Karimi','A','2025-12-04 10:22:10','2025-12-04',304.2,1212.4,908.2),
(1,'Cement','C-100',2,'Reza Ahmadi','B','2025-12-04 15:08:47','2025-12-04',249.1,1080.0,830.9),
(2,'Sand','S-200',2,'Reza Ahmadi','B','2025-12-04 18:05:10','2025-12-04',235.7,1485.8,1250.1),
(4,'Lime','L-400',3,'Sara Moradi','C','2025-12-04 22:52:27','2025-12-04',256.9,1486.9,1230.0),
(5,'Gypsum','Y-500',3,'Sara Moradi','C','2025-12-04 23:22:43','2025-12-04',219.0,1168.2,949.2),
(2,'Sand','S-200',1,'Ali Karimi','A','2025-12-05 06:42:14','2025-12-05',201.1,1006.8,805.7),
(1,'Cement','C-100',1,'Ali Karimi','A','2025-12-05 10:18:00','2025-12-05',247.9,1301.4,1053.5),
(4,'Lime','L-400',2,'Reza Ahmadi','B','2025-12-05 15:08:44','2025-12-05',254.8,1320.7,1065.9),
(5,'Gypsum','Y-500',3,'Sara Moradi','C','2025-12-05 22:29:57','2025-12-05',271.7,1415.6,1143.9),
(5,'Gypsum','Y-500',3,'Sara Moradi','C','2025-12-05 23:06:30','2025-12-05',234.9,1174.3,939.4);
